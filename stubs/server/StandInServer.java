/*
 * Serves an HTTP API on the loopback interface, keeping JSON records in memory and answering each
 * request from them and from a catalogue file read once at construction. The JDK HttpServer hands
 * every path to handle, which reads the body, sends /passages to passages and every other path to
 * answer, and writes the reply as UTF-8 text with HTTP 200, or 404 when answer returns null.
 * answer dispatches on the exact path and builds replies with ok, created, refused and details,
 * storing records through add, which numbers each one past the largest id already in its list.
 * where, find and has compare values by their String.valueOf text, so a numeric id and its string
 * form match. handle is synchronized, so two requests never read or add records at the same time.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the app's server (every https://*.example URL the app calls; all paths are distinct,
 * so one host serves them, and the system property myfuture.server points the app here). A plain JDK
 * HTTP server: it keeps in memory what the app sends (users, installs, students, quizzes, contests and
 * their scores, posts and tries, chat groups, messages and views, subscriptions, feedback) and answers
 * from that and from the catalogue in stubs/server/catalogue.json, in the shapes the app's handlers
 * read: {statusCode, message, entity} on the REST paths, {result, details} or flat objects on the .php
 * paths, a JSON array text on /passages. A refusal the app reads (a wrong password, an unknown id) is
 * HTTP 200 with statusCode 400 or more; a path the server doesn't know is HTTP 404.
 *
 * Start: java -cp target/classes:ANDROID_ALL_JAR server.StandInServer 8089 (org.json from android-all).
 */
public final class StandInServer implements HttpHandler {
    /**
     * A relative path, resolved against the process's working directory, so the server must be
     * started from the folder that holds stubs/.
     */
    public static final String CATALOGUE = "stubs/server/catalogue.json";

    final HttpServer http;
    final JSONObject catalogue;
    /**
     * One list per record kind, filled only through add (or, for groups, the constructor), so each
     * record carries a numeric id under "id" or, for groups, "group_id"; nothing in this class
     * removes a record.
     */
    public final List<JSONObject> users = new ArrayList<>(), installs = new ArrayList<>(), students = new ArrayList<>(),
            quizzes = new ArrayList<>(), contests = new ArrayList<>(), contestScores = new ArrayList<>(),
            posts = new ArrayList<>(), tries = new ArrayList<>(), groups = new ArrayList<>(),
            messages = new ArrayList<>(), views = new ArrayList<>(), subscriptions = new ArrayList<>();

    /**
     * Throws JSONException if the catalogue lacks a questions array or a question lacks cgroup, id
     * or string; the socket is bound only after the catalogue has been read, so a bad catalogue
     * leaves no port open.
     */
    StandInServer(int port) throws IOException, JSONException {
        catalogue = new JSONObject(new String(Files.readAllBytes(Paths.get(CATALOGUE)), StandardCharsets.UTF_8));
        // every question's discussion is a chat group
        for (JSONObject question : list(catalogue, "questions")) {
            // These groups take their group_id from the question's cgroup instead of from add, so
            // groups added later are numbered past the largest cgroup in the catalogue.
            groups.add(new JSONObject().put("group_id", question.getLong("cgroup")).put("name", "Question " + question.getLong("id"))
                    .put("type", "question").put("description", question.getString("string")));
        }
        // A backlog of 0 lets the system pick its default queue length; port 0 makes the system
        // choose a free port, which port() then reports.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The root context matches every request path, so all routing happens in handle and
        // answer.
        http.createContext("/", this);
        http.start();
    }

    /** Starts a server on the port (0 = a free one). */
    public static StandInServer start(int port) throws IOException {
        // Turns an unreadable catalogue into an IOException, so callers handle a single checked
        // exception type.
        try {
            return new StandInServer(port);
        } catch (JSONException e) {
            throw new IOException("Unreadable " + CATALOGUE, e);
        }
    }

    /**
     * The port actually bound, which differs from the argument when 0 was passed.
     */
    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 closes the listener without waiting for exchanges still in progress.
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // With no argument the server listens on 8089; a non-numeric argument throws
        // NumberFormatException before anything is bound.
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port() + " (set -Dmyfuture.server to it)");
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        // getPath gives the decoded path without the query; the query is read raw and decoded by
        // form.
        String path = exchange.getRequestURI().getPath();
        // The whole body is read before routing, even for requests that carry none, so the
        // exchange's input is drained before the reply is written.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object reply;
        try {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            // /passages takes a form-encoded body; every other path takes a JSON object, and a
            // body that does not start with a brace becomes an empty object, so a path needing a
            // body key then fails with JSONException and gets the 400 reply.
            reply = path.equals("/passages") ? passages(form(body))
                    : answer(path, query, body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject());
        } catch (JSONException | RuntimeException e) {
            // Any JSON or runtime failure still goes out as HTTP 200, carrying both statusCode 400
            // for the REST readers and result 0 for the .php readers; quote escapes the exception
            // message into a valid JSON string.
            reply = "{\"statusCode\":400,\"result\":0,\"message\":" + JSONObject.quote("Bad request: " + e.getMessage()) + "}";
        }
        // A null reply, the unknown-path case, sends no bytes.
        byte[] bytes = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", path.equals("/passages") ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        // Per HttpExchange, a length of -1 means no response body, so an unknown path gives a bare
        // 404.
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Routes on the exact path, with q the decoded query and b the JSON body; required keys are
     * read with get methods, so a missing one throws JSONException and becomes the 400 reply,
     * while opt reads fall back to "", 0 or a given default.
     */
    Object answer(String path, Map<String, String> q, JSONObject b) throws JSONException {
        switch (path) {
            // accounts
            case "/interaction/install/add":
                // Only platform and version are kept; the reply carries the stored record with its
                // new id, which the app can keep as its install id.
                return created(add(installs, new JSONObject().put("platform", b.optString("platform")).put("version", b.optInt("version"))));
            case "/users/regisster": {
                // A repeated e-mail is refused before anything is stored, so users stays unique by
                // e-mail.
                if (find(users, "email", b.getString("email")) != null) {
                    return refused(409, "That e-mail is already registered");
                }
                // The password is kept as sent and compared verbatim at login; names start empty
                // and are filled in later by update-user.
                add(users, new JSONObject().put("email", b.getString("email")).put("password", b.getString("password"))
                        .put("phoneNumber", b.optString("phone")).put("county", b.optString("county")).put("role", b.optString("role"))
                        .put("firstName", "").put("lastName", "").put("installId", b.optLong("installId")));
                // The reply holds no user, so a new account gets its id only from a later login.
                return ok("Registered, please log in");
            }
            case "/authentication/login": {
                JSONObject user = find(users, "email", b.getString("email"));
                // An empty stored password is refused outright, so an account made by
                // firebase-signin can never log in by password, even with an empty one.
                if (user == null || user.getString("password").isEmpty() || !user.getString("password").equals(b.optString("password"))) {
                    return refused(401, "Wrong e-mail or password");
                }
                // account returns a copy without the password.
                return ok("Welcome").put("user", account(user));
            }
            case "/authentication/firebase-signin": {
                // As the server verifies the Google id token against the e-mail (the stand-in sign-in's token holds the e-mail's hash)
                if (!b.optString("idToken").startsWith("stand-in." + Integer.toHexString(b.getString("email").hashCode()) + ".")) {
                    return refused(401, "The sign-in could not be verified");
                }
                JSONObject user = find(users, "email", b.getString("email"));
                // A first sign-in creates the user with an empty password and no role, using the
                // Google given and family names.
                if (user == null) {
                    user = add(users, new JSONObject().put("email", b.getString("email")).put("password", "")
                            .put("phoneNumber", "").put("county", "").put("firstName", b.optString("givenName"))
                            .put("lastName", b.optString("familyName")).put("installId", b.optLong("installId")));
                }
                return ok("Welcome").put("user", account(user));
            }
            case "/users/byemail": {
                JSONObject user = find(users, "email", q.get("email"));
                return user == null ? refused(404, "No such user") : ok("User").put("entity", account(user));
            }
            case "/users/update-user": {
                // The id may arrive as a number or a string; find compares text, so both match.
                JSONObject user = find(users, "id", b.opt("id"));
                if (user == null) {
                    return refused(404, "No such user");
                }
                for (String key : new String[]{"firstName", "lastName", "phoneNumber", "county"}) {
                    // A key absent from the body keeps the stored value; the user is changed in
                    // place and not returned.
                    user.put(key, b.optString(key, user.optString(key)));
                }
                return ok("Profile updated");
            }
            // students
            case "/student/add":
                // name is required; every other field defaults to 0 or "" when absent.
                return created(add(students, new JSONObject().put("inid", b.optLong("inid")).put("school", b.optString("school"))
                        .put("curriculum", b.optLong("curriculum")).put("installId", b.optLong("installId"))
                        .put("classlevel", b.optLong("classlevel")).put("totalScore", b.optInt("totalScore"))
                        .put("name", b.getString("name")).put("parent", b.optLong("parent"))));
            case "/student/update": {
                JSONObject student = find(students, "id", b.opt("id"));
                if (student == null) {
                    return refused(404, "No such student");
                }
                // Absent fields keep their stored values, but totalScore is increased rather than
                // replaced: a stored 30 with unsyncedScore 5 becomes 35, and a missing
                // unsyncedScore adds 0.
                student.put("name", b.optString("name", student.getString("name"))).put("school", b.optString("school", student.getString("school")))
                        .put("classlevel", b.optLong("classlevel", student.getLong("classlevel")))
                        .put("curriculum", b.optLong("curriculum", student.getLong("curriculum")))
                        .put("totalScore", student.getInt("totalScore") + b.optInt("unsyncedScore"));
                return ok("Updated").put("entity", student);
            }
            case "/student/get/by/parent":
                // An absent parentId is compared as the text "null", which no numeric parent
                // matches, so it yields an empty list.
                return ok("Students").put("entity", array(where(students, "parent", q.get("parentId"))));
            // Unknown ids are skipped silently; found students come back in the order the ids were
            // sent.
            case "/student/from/ids": {
                JSONArray found = new JSONArray();
                JSONArray ids = b.getJSONArray("ids");
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject student = find(students, "id", ids.get(i));
                    if (student != null) {
                        found.put(student);
                    }
                }
                return ok("Students").put("entity", found);
            }
            case "/allscores/all":
                return ok("Scores").put("entity", scores());
            case "/quizdone/add":
                // The body itself is stored, and add writes the new id into it over any id the app
                // sent.
                return created(add(quizzes, b));
            // catalogue
            case "/questionstore/book/all":
                return ok("Books").put("entity", catalogue.getJSONArray("books"));
            case "/tostudent/getcurriculums.php":
                return details(catalogue.getJSONArray("curriculums"));
            case "/tostudent/getlevels.php":
                // With no curriculum_ids the list is empty, so no levels come back.
                return details(array(levels(b)));
            case "/tostudent/getsubjects.php":
                return details(catalogue.getJSONArray("subjects"));
            case "/tostudent/getsubject_level.php":
            case "/tostudent/gettopics.php": {
                // Both paths share one filter: topics are compared by updated_at, subject levels
                // by created_at.
                boolean topics = path.endsWith("gettopics.php");
                List<JSONObject> levels = levels(b);
                JSONArray found = new JSONArray();
                for (JSONObject item : list(catalogue, topics ? "topics" : "subject_levels")) {
                    String changed = item.getString(topics ? "updated_at" : "created_at");
                    // The timestamps are compared as text, so the filter orders correctly only
                    // while both sides share one format; an absent last_update is "", which any
                    // non-empty stamp sorts after.
                    if (find(levels, "id", item.get("curri_level")) != null && changed.compareTo(b.optString("last_update", "")) > 0) {
                        found.put(item);
                    }
                }
                return details(found);
            }
            case "/questionstore/questions/get/all/level/and/subject": {
                // size is held at 1 or more so the page count below never divides by zero; a
                // non-numeric size or page throws and gets the 400 reply.
                int size = Math.max(1, Integer.parseInt(q.getOrDefault("size", "200")));
                int page = Integer.parseInt(q.getOrDefault("page", "0"));
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject question : list(catalogue, "questions")) {
                    JSONObject topic = topic(question);
                    // level and subject come from the question's topic and are compared as text
                    // with the query; an absent model defaults to the question's own bookModel, so
                    // it matches every question.
                    if (String.valueOf(topic.get("curri_level")).equals(q.get("level")) && String.valueOf(topic.get("subject")).equals(q.get("subject"))
                            && question.getInt("updateId") > Integer.parseInt(q.getOrDefault("lastUpdateId", "0"))
                            && question.getString("bookModel").equals(q.getOrDefault("model", question.getString("bookModel")))) {
                        found.add(question(question));
                    }
                }
                // Both ends are clamped to the list: with 5 found and size 2, page 2 is subList(4,
                // 5), page 3 is empty, and pagesCount is (5 + 1) / 2 = 3; no matches still report
                // one page.
                List<JSONObject> onPage = found.subList(Math.min(found.size(), page * size), Math.min(found.size(), (page + 1) * size));
                return ok("Questions").put("entity", array(onPage)).put("pagesCount", Math.max(1, (found.size() + size - 1) / size));
            }
            case "/questionstore/questions/forContestQuestionDownload": {
                // An unknown contest gives an empty question list, not a refusal; a known contest
                // must hold a questions array or the read throws.
                JSONObject contest = find(contests, "id", q.get("contestId"));
                JSONArray found = new JSONArray();
                JSONArray ids = contest == null ? new JSONArray() : contest.getJSONArray("questions");
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject question = find(list(catalogue, "questions"), "id", ids.get(i));
                    if (question != null) {
                        found.put(question(question));
                    }
                }
                return ok("Questions").put("entity", found);
            }
            case "/payment/activepaymethod.php":
                return new JSONObject().put("result", 1).put("details", catalogue.getJSONObject("payment"));
            case "/subscriptions":
                return created(add(subscriptions, b));
            // contests
            case "/contest/add": {
                // The contest's chat group is created first, named from the catalogue subject, or
                // just " Contest" when the subject is unknown.
                JSONObject group = add(groups, new JSONObject().put("name", name("subjects", b.get("subject_id")) + " Contest")
                        .put("type", "contest").put("description", "Contest by " + b.optString("creator_name")), "group_id");
                // add returns the same object it stored, so the group_id and created_at put here
                // also land in the contest kept in contests.
                JSONObject contest = add(contests, b);
                return created(contest.put("group_id", group.getLong("group_id")).put("created_at", now()));
            }
            case "/contest/search/invitees": {
                JSONArray found = new JSONArray();
                // The search is a case-insensitive substring match, so an empty search matches
                // every student of the class level; the asking student is left out and at most
                // count are returned.
                String search = q.getOrDefault("search", "").toLowerCase();
                int count = Integer.parseInt(q.getOrDefault("count", "20"));
                for (JSONObject student : where(students, "classlevel", q.get("classlevel"))) {
                    if (found.length() < count && !String.valueOf(student.get("id")).equals(q.get("studentId"))
                            && student.getString("name").toLowerCase().contains(search)) {
                        found.put(student);
                    }
                }
                return ok("Invitees").put("entity", found);
            }
            case "/contest/getall/after/id": {
                JSONArray found = new JSONArray();
                for (JSONObject contest : contests) {
                    // Returns contests newer than latestInviteId that list the student among their
                    // invitees; a stored contest without an invitees array makes this throw.
                    if (contest.getLong("id") > Long.parseLong(q.getOrDefault("latestInviteId", "0"))
                            && has(contest.getJSONArray("invitees"), q.get("studentId"))) {
                        found.put(contest);
                    }
                }
                return ok("Contests").put("entity", found);
            }
            case "/contest/savescores": {
                JSONArray attempts = b.getJSONArray("attempts");
                for (int i = 0; i < attempts.length(); i++) {
                    JSONObject attempt = attempts.getJSONObject(i);
                    JSONObject known = null;
                    // The loop keeps the last record with the same contest and student; a new pair
                    // is stored, and a known pair has its score replaced, not added to.
                    for (JSONObject score : where(contestScores, "contestId", attempt.get("contestId"))) {
                        known = String.valueOf(score.get("studentId")).equals(String.valueOf(attempt.get("studentId"))) ? score : known;
                    }
                    if (known == null) {
                        add(contestScores, attempt);
                    } else {
                        known.put("score", attempt.getInt("score"));
                    }
                }
                return ok("Scores saved");
            }
            // posts: a student answers another's post once (a second try replaces the first)
            case "/post/addmany": {
                JSONArray added = new JSONArray();
                JSONArray sent = b.getJSONArray("posts");
                for (int i = 0; i < sent.length(); i++) {
                    // Each post is copied through its text, so the id and stamps go on the stored
                    // copy and not into the request; installId comes from the outer body,
                    // createdAt is the UTC time.
                    JSONObject post = add(posts, new JSONObject(sent.getJSONObject(i).toString())
                            .put("installId", b.optLong("installId")).put("createdAt", now()));
                    // The reply pairs the app's own inid with the server id so the app can match
                    // its rows.
                    added.put(new JSONObject().put("id", post.get("id")).put("inid", post.get("inid")).put("createdAt", post.get("createdAt")));
                }
                return created(added);
            }
            case "/post/getall/after/id": {
                List<JSONObject> found = new ArrayList<>();
                // Walks from the newest post back, stopping once count posts (15 by default) are
                // found.
                for (int i = posts.size() - 1; i >= 0 && found.size() < Integer.parseInt(q.getOrDefault("count", "15")); i--) {
                    JSONObject post = posts.get(i);
                    JSONObject author = find(students, "id", post.get("studentId"));
                    // Skips posts whose author is not a known student, posts not newer than
                    // latestPostId (default -1 admits all) and posts sent from the asking install.
                    if (author != null && post.getLong("id") > Long.parseLong(q.getOrDefault("latestPostId", "-1"))
                            && !String.valueOf(post.get("installId")).equals(q.get("installId"))) {
                        found.add(new JSONObject().put("id", post.get("id")).put("questionid", post.get("questionid"))
                                .put("createdAt", post.get("createdAt")).put("studentaccount", author));
                    }
                }
                return ok("Posts").put("entity", array(found));
            }
            case "/posts/sendtried.php": {
                JSONArray sent = b.getJSONArray("posts");
                for (int i = 0; i < sent.length(); i++) {
                    JSONObject tried = sent.getJSONObject(i);
                    JSONObject known = null;
                    // One try per post and student: a repeat reuses the stored record and
                    // overwrites its answer fields.
                    for (JSONObject old : where(tries, "post", tried.get("id"))) {
                        known = String.valueOf(old.get("student_id")).equals(String.valueOf(tried.get("student_id"))) ? old : known;
                    }
                    if (known == null) {
                        known = add(tries, new JSONObject().put("post", tried.get("id")).put("student_id", tried.get("student_id")));
                    }
                    // scored defaults to the text "false"; updatescores finds the right tries by
                    // comparing text with "true", so a boolean true and the string "true" both
                    // count.
                    known.put("scored", tried.optString("scored", "false")).put("selected_choice", tried.opt("selected_choice")).put("created_at", now());
                }
                return new JSONObject().put("result", "ok");
            }
            case "/posts/updatescores.php": {
                JSONArray counts = new JSONArray();
                JSONArray sent = b.getJSONArray("posts");
                for (int i = 0; i < sent.length(); i++) {
                    Object id = sent.getJSONObject(i).get("id");
                    if (find(posts, "id", id) != null) {
                        // Example: three tries on a post, two with scored true, gives rights 2 and
                        // wrongs 1; ids of unknown posts are left out of the reply.
                        int rights = where(where(tries, "post", id), "scored", "true").size();
                        counts.put(new JSONObject().put("post", id).put("rights", rights).put("wrongs", where(tries, "post", id).size() - rights));
                    }
                }
                return new JSONObject().put("posts", counts);
            }
            case "/posts/getviewers.php": {
                JSONArray found = new JSONArray();
                for (JSONObject tried : tries) {
                    // Every try has an id from add; an absent latest_attempt is 0, so all tries
                    // are returned.
                    if (tried.getLong("id") > b.optLong("latest_attempt")) {
                        found.put(tried);
                    }
                }
                return new JSONObject().put("viewers", found);
            }
            // chat
            case "/chat/groups/feedback.php": {
                // Each feedback opens a new group of type feedback and stores the text as its
                // first message, with no reply target.
                JSONObject group = add(groups, new JSONObject().put("name", "Feedback").put("type", "feedback")
                        .put("description", "Feedback from install " + b.optLong("install")), "group_id");
                message(group.getLong("group_id"), b.optLong("sender"), b.getString("message"), "", 0);
                return new JSONObject().put("group_id", group.getLong("group_id"));
            }
            case "/chat/groups/updategroups.php": {
                JSONArray found = new JSONArray();
                JSONArray asked = b.getJSONArray("cgroups");
                for (int i = 0; i < asked.length(); i++) {
                    // Unknown group ids are skipped, so the reply lists only groups the server
                    // holds.
                    JSONObject group = find(groups, "group_id", asked.getJSONObject(i).get("group_id"));
                    if (group != null) {
                        found.put(group);
                    }
                }
                return new JSONObject().put("cgroups", found);
            }
            case "/chat/messages/receive.php": {
                JSONArray found = new JSONArray();
                JSONArray seen = new JSONArray();
                JSONArray asked = b.getJSONArray("cgroups");
                for (int i = 0; i < asked.length(); i++) {
                    for (JSONObject message : where(messages, "groupid", asked.getJSONObject(i).get("group_id"))) {
                        // Only messages past latestmessage (default -1, so all) are returned, but
                        // the views of every message in the group are returned each time.
                        if (message.getLong("id") > asked.getJSONObject(i).optLong("latestmessage", -1)) {
                            found.put(message);
                        }
                        for (JSONObject view : where(views, "messageid", message.get("id"))) {
                            seen.put(view);
                        }
                    }
                }
                return new JSONObject().put("messages", found).put("views", seen);
            }
            case "/chat/chat/messages/send.php": {
                JSONArray stored = new JSONArray();
                JSONArray sent = b.getJSONArray("messages");
                for (int i = 0; i < sent.length(); i++) {
                    JSONObject m = sent.getJSONObject(i);
                    // Absent reply fields default to "" and 0; the sender's name is looked up
                    // among the students.
                    JSONObject message = message(m.getLong("groupid"), m.optLong("sender"), m.getString("message"),
                            m.optString("reply_to_message"), m.optLong("reply_to_id"));
                    // Pairs the app's inid with the new server id.
                    stored.put(new JSONObject().put("inid", m.get("inid")).put("id", message.get("id")));
                }
                return new JSONObject().put("messages", stored);
            }
            case "/chat/messageviews/send.php": {
                JSONArray stored = new JSONArray();
                JSONArray sent = b.getJSONArray("views");
                for (int i = 0; i < sent.length(); i++) {
                    JSONObject student = find(students, "id", sent.getJSONObject(i).get("viewer"));
                    // The sent view object itself is stored after add writes its id; viewed_at is
                    // in seconds.
                    add(views, sent.getJSONObject(i).put("viewer_name", student == null ? "" : student.getString("name"))
                            .put("viewed_at", System.currentTimeMillis() / 1000));
                    stored.put(new JSONObject().put("inid", sent.getJSONObject(i).get("inid")));
                }
                return new JSONObject().put("views", stored);
            }
            default:
                // The contest id is the text after the prefix and is compared as text, so
                // "/contest/get/by/id/3" finds the contest with id 3.
                if (path.startsWith("/contest/get/by/id/")) {
                    JSONObject contest = find(contests, "id", path.substring("/contest/get/by/id/".length()));
                    return contest == null ? refused(404, "No such contest") : ok("Contest").put("entity", contest);
                }
                // A null reply makes handle answer HTTP 404 with no body.
                return null;
        }
    }

    /** item=getpassages|getbrokens, last=the greatest id the app has: the later items, as a JSON array text. */
    String passages(Map<String, String> form) throws JSONException {
        // Any item value other than getbrokens serves the comprehension passages.
        boolean brokens = "getbrokens".equals(form.get("item"));
        JSONArray found = new JSONArray();
        for (JSONObject item : list(catalogue, brokens ? "broken_passages" : "passages")) {
            // last is parsed again for each item; a non-numeric value throws and gets the 400
            // reply.
            if (item.getLong("id") > Long.parseLong(form.getOrDefault("last", "0"))) {
                StringBuilder xml = new StringBuilder(brokens ? "<broken><passage>" : "<passage><comprehension>")
                        .append(xml(item.getString(brokens ? "passage" : "comprehension")))
                        .append(brokens ? "</passage><choices>" : "</comprehension><questions>");
                // Each part is an array whose last element is the array of wrong answers and whose
                // element before it is the right answer; for a comprehension, element 0 is the
                // question.
                JSONArray parts = item.getJSONArray(brokens ? "gaps" : "questions");
                for (int i = 0; i < parts.length(); i++) {
                    JSONArray part = parts.getJSONArray(i);
                    JSONArray wrong = part.getJSONArray(part.length() - 1);
                    // The ternary covers the whole opening: ["Q", "A", ["B"]] gives
                    // <question><quest>Q</quest><right>A</right><wrong>B</wrong></question>, and a
                    // broken part ["A", ["B"]] gives
                    // <choice><right>A</right><wrong>B</wrong></choice>.
                    xml.append(brokens ? "<choice>" : "<question><quest>" + xml(part.getString(0)) + "</quest>")
                            .append("<right>").append(xml(part.getString(part.length() - 2))).append("</right>");
                    for (int w = 0; w < wrong.length(); w++) {
                        xml.append("<wrong>").append(xml(wrong.getString(w))).append("</wrong>");
                    }
                    xml.append(brokens ? "</choice>" : "</question>");
                }
                xml.append(brokens ? "</choices></broken>" : "</questions></passage>");
                found.put(new JSONObject().put("id", item.get("id")).put("level", item.get("level"))
                        .put("subject", item.get("subject")).put("json", xml.toString()));
            }
        }
        // Returned as the text of a JSON array, which handle sends as text/plain.
        return found.toString();
    }

    // ---- what the replies are made of

    /** A catalogue question in the shape the app saves: its topic with level and subject, its choices. */
    JSONObject question(JSONObject q) throws JSONException {
        JSONObject topic = topic(q);
        // The level comes from the topic's curri_level so its curriculum can be nested in the
        // reply.
        JSONObject level = find(list(catalogue, "levels"), "id", topic.get("curri_level"));
        JSONArray choices = new JSONArray();
        JSONArray wrong = q.getJSONArray("wrong");
        // Runs once more than there are wrong answers: index 0 is the right choice and the rest
        // are wrong, with ids q.id * 10 + i, so question 7 with two wrong answers gets choices 70,
        // 71 and 72.
        for (int i = 0; i <= wrong.length(); i++) {
            choices.put(new JSONObject().put("id", q.getLong("id") * 10 + i).put("type", i == 0 ? "right" : "wrong")
                    .put("value", i == 0 ? q.getString("right") : wrong.getString(i - 1)).put("image", JSONObject.NULL));
        }
        // deleted and imageLevel are fixed values; the subtopic nests the level with its
        // curriculum and the subject id.
        return new JSONObject().put("id", q.get("id")).put("string", q.get("string")).put("explanation", q.get("explanation"))
                .put("deleted", false).put("cgroup", q.get("cgroup")).put("imageLevel", 0).put("updateId", q.get("updateId"))
                .put("bookModel", q.get("bookModel")).put("updatedAt", q.get("updatedAt")).put("choices", choices)
                .put("subtopic", new JSONObject().put("id", topic.get("id"))
                        .put("curriLevel", new JSONObject().put("id", level.get("id")).put("curriculum", level.get("curriculum")))
                        .put("subject", new JSONObject().put("id", topic.get("subject"))));
    }

    JSONObject topic(JSONObject question) throws JSONException {
        // Returns null when the question's topic is not in the catalogue.
        return find(list(catalogue, "topics"), "id", question.get("topic"));
    }

    /** The levels of the curriculums in the request's curriculum_ids. */
    List<JSONObject> levels(JSONObject b) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        // optJSONArray gives null for an absent key, which ends the loop before its first pass.
        JSONArray ids = b.optJSONArray("curriculum_ids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            // where compares text, so a curriculum id sent as a string still matches a numeric
            // one.
            found.addAll(where(list(catalogue, "levels"), "curriculum", ids.get(i)));
        }
        return found;
    }

    String name(String kind, Object id) throws JSONException {
        // An unknown id names nothing and gives "".
        JSONObject item = find(list(catalogue, kind), "id", id);
        return item == null ? "" : item.getString("name");
    }

    /** All-time ranks from the students' total scores; today's and this week's from the uploaded quizzes. */
    JSONObject scores() throws JSONException {
        JSONArray allTime = new JSONArray();
        for (JSONObject student : students) {
            // Students with a zero or negative total are left out of the all-time list.
            if (student.getInt("totalScore") > 0) {
                allTime.put(new JSONObject().put("score", student.getInt("totalScore")).put("studentId", student.get("id")));
            }
        }
        // These dates use the default time zone, unlike now(), which formats in UTC.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String weekAgo = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 7 * 86400000L));
        Map<Long, Integer> day = new HashMap<>(), week = new HashMap<>();
        for (JSONObject quiz : quizzes) {
            // endDate is compared as text: a date sorting after the day seven days ago counts for
            // the week and one starting with today's date counts for today; an absent endDate is
            // "" and counts for neither.
            String date = quiz.optString("endDate");
            // A quiz without studentId is counted under student 0.
            long student = quiz.optLong("studentId");
            if (date.compareTo(weekAgo) > 0) {
                // merge adds each quiz's score to the student's running sum.
                week.merge(student, quiz.optInt("score"), Integer::sum);
            }
            if (date.startsWith(today)) {
                day.merge(student, quiz.optInt("score"), Integer::sum);
            }
        }
        return new JSONObject().put("all_time_score", allTime).put("today_score", ranks(day)).put("week_score", ranks(week));
    }

    static JSONArray ranks(Map<Long, Integer> scores) throws JSONException {
        JSONArray ranks = new JSONArray();
        // Entries come in HashMap order, not sorted by score.
        for (Map.Entry<Long, Integer> score : scores.entrySet()) {
            ranks.put(new JSONObject().put("score", score.getValue()).put("studentId", score.getKey()));
        }
        return ranks;
    }

    JSONObject account(JSONObject user) throws JSONException {
        // Copies through the text, so removing the password leaves the stored user untouched.
        JSONObject account = new JSONObject(user.toString());
        account.remove("password");
        return account;
    }

    JSONObject message(long group, long sender, String text, String replyTo, long replyToId) throws JSONException {
        // The sender's name is "" when the sender is not a known student; time is in seconds.
        JSONObject student = find(students, "id", sender);
        return add(messages, new JSONObject().put("groupid", group).put("sender", sender)
                .put("sender_name", student == null ? "" : student.getString("name")).put("message", text)
                .put("time", System.currentTimeMillis() / 1000).put("reply_to_message", replyTo).put("reply_to_id", replyToId));
    }

    // ---- replies, records and look-ups

    static JSONObject ok(String message) throws JSONException {
        // A success reply; refused builds the same shape with the given status.
        return new JSONObject().put("statusCode", 200).put("message", message);
    }

    static JSONObject created(Object entity) throws JSONException {
        // Status 201 with the stored record or array under entity.
        return new JSONObject().put("statusCode", 201).put("message", "Created").put("entity", entity);
    }

    static JSONObject refused(int status, String message) throws JSONException {
        return new JSONObject().put("statusCode", status).put("message", message);
    }

    static JSONObject details(JSONArray details) throws JSONException {
        // The .php shape, where result 1 marks success.
        return new JSONObject().put("result", 1).put("details", details);
    }

    /** Stores the record under the next id of its kind. */
    static JSONObject add(List<JSONObject> records, JSONObject record) throws JSONException {
        return add(records, record, "id");
    }

    static JSONObject add(List<JSONObject> records, JSONObject record, String idKey) throws JSONException {
        // Scans for the largest id, so ids 1 and 4 give the new record 5 and an empty list gives
        // 1; every stored record must hold a numeric idKey or getLong throws.
        long id = 0;
        for (JSONObject known : records) {
            id = Math.max(id, known.getLong(idKey));
        }
        // Overwrites any idKey the record carried and stores the same object, so later changes to
        // the returned record show in the list.
        records.add(record.put(idKey, id + 1));
        return record;
    }

    static List<JSONObject> where(List<JSONObject> records, String key, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : records) {
            // The has check keeps a missing key from matching the text "null"; text comparison
            // makes 3, 3L and "3" equal, but not 3.0.
            if (record.has(key) && String.valueOf(record.opt(key)).equals(String.valueOf(value))) {
                found.add(record);
            }
        }
        return found;
    }

    static JSONObject find(List<JSONObject> records, String key, Object value) {
        List<JSONObject> found = where(records, key, value);
        // The first match in insertion order, or null.
        return found.isEmpty() ? null : found.get(0);
    }

    static List<JSONObject> list(JSONObject holder, String key) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        // Throws if the key is absent or an element is not an object.
        JSONArray array = holder.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getJSONObject(i));
        }
        return items;
    }

    static boolean has(JSONArray values, Object value) {
        for (int i = 0; i < values.length(); i++) {
            // Text comparison, as in where.
            if (String.valueOf(values.opt(i)).equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    static JSONArray array(List<JSONObject> items) {
        return new JSONArray(items);
    }

    static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        // A null or empty text gives an empty map; a pair without '=' maps to "", and a repeated
        // key keeps its last value, so "a=1&b&a=2" gives a=2 and b="".
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            // URLDecoder also turns '+' into a space.
            values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    static String now() {
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    static String xml(String text) {
        // '&' is replaced first so the entities the later replacements add are not escaped again:
        // "a<b&c" becomes "a&lt;b&amp;c".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
