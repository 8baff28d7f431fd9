/*
 * A single Handler whose behaviour is fixed by an integer type set at construction. The target
 * holds the object that type works on: a weak dialog reference, a pending queue, a coroutine
 * context, an activity, a fragment, a contest session, an API request or a sync manager.
 * handleMessage switches on type and casts target to the matching class, so a constructor call
 * that pairs the wrong target with a type fails with ClassCastException when a message arrives.
 * Several branches build or change views, so the handler for those types must run on the main
 * looper. Messages for the other branches arrive from worker threads such as the JSON and score
 * loaders.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity$1$$ExternalSyntheticThrowCCEIfNotNull0;

import app.callbacks.RegisterClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.core2.PendingItem;
import app.garvatix.Attempt;
import app.garvatix.Contest;
import app.garvatix.GarvaTix;
import app.garvatix.GarvaTix2;
import app.garvatix.StudentStore;
import validation.RandomUtil;
import app.score.ContestFragment;
import app.score.BrokenPassageFragment;
import app.score.ContestCardListener;
import app.score.ExamBinding;
import app.score.PostsFragment;
import app.score.ScoreLoaderThread;
import app.sync.ApiRequest;
import app.sync.ContestSession;
import app.sync.JsonParseThread;
import app.sync.QuestionSyncManager;
import app.sync2.PostViewRenderer;
import models.Post;
import models.QuestionBase;
import models.Student;
import quiz2.ChoiceGroup;
import quiz2.QuizView;
import queue.PendingQueue;
import text.StringFormat;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import session.SessionUpdateCoroutine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import ke.co.myfuture.R;
import ke.co.myfuture.activities.ActivityQuiz;
import ke.co.myfuture.activities.MainActivityy;
import ke.co.myfuture.services.SyncService;

public final class MessageHandler extends Handler {
    /**
     * Chosen once per instance and never changed. 0 through 9 select the explicit cases, and every
     * other value falls to the default sync-manager branch.
     */
    public final int type;
    /**
     * Its meaning depends on type, and each case casts it back to the one class that case expects.
     */
    public final Object target;

    /**
     * Equals the type the DialogInterface constructor assigns.
     */
    public static final int DEFAULT_TYPE = 0;

    // Constructor for WeakReference<DialogInterface> usage (type 0)
    public MessageHandler(DialogInterface dialog) {
        // Without an explicit Looper, Handler binds to the calling thread's looper and throws if
        // that thread has none, so this must be built on a looper thread.
        this.type = 0;
        // A weak reference lets the dialog be collected even while messages that name it are still
        // queued.
        this.target = new WeakReference<DialogInterface>(dialog); // Target is WeakReference
    }

    // Constructor for the remaining types, wrapping an arbitrary target
    public MessageHandler(Object target, int type) {
        // Uses the calling thread's looper in the same way as the dialog constructor.
        this.type = type;
        this.target = target;
    }

    // Constructor for types with a target and Looper
    public MessageHandler(Object target, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.target = target;
    }

    // Constructor specifically for the `Dispatcher` type (type 2)
    public MessageHandler(CoroutineContext backgroundDispatcher) {
        // Pinned to the main looper so session updates are received there regardless of which
        // thread creates the handler. The actual work is moved to the stored context.
        super(Looper.getMainLooper());
        this.type = 2;
        this.target = backgroundDispatcher;
    }

    @Override
    public final void handleMessage(Message msg) {
        View postView;
        switch (this.type) {
            case 0:
                // If the dialog has already been collected, get() returns null and the listener
                // receives a null dialog.
                WeakReference<DialogInterface> weakRef = (WeakReference<DialogInterface>) this.target;
                int what = msg.what;
                // -3, -2 and -1 are the DialogInterface button constants that setButton uses as
                // what, with the listener stored in obj.
                if (what == -3 || what == -2 || what == -1) {
                    ((DialogInterface.OnClickListener) msg.obj).onClick(weakRef.get(), msg.what);
                    return;
                } else {
                    // For what 1, obj must be the dialog itself; any other what is ignored.
                    if (what == 1) {
                        ((DialogInterface) msg.obj).dismiss();
                        return;
                    }
                    return;
                }

            case 1:
                if (msg.what == 1) {
                    PendingQueue pendingQueue = (PendingQueue) this.target;

                    // Repeats the take-a-snapshot-and-run step until a snapshot comes back empty.
                    // Items added while a batch runs are therefore handled within the same
                    // message.
                    while (true) {
                        PendingItem[] itemsToRun;
                        int numItems;
                        // The lock is held only to copy and clear the list, so producers can add
                        // items while the copied batch is processed outside it.
                        synchronized (pendingQueue.lock) {
                            numItems = pendingQueue.items.size();
                            if (numItems <= 0) {
                                return; // Exit the loop and method if queue is empty
                            }
                            itemsToRun = new PendingItem[numItems];
                            pendingQueue.items.toArray(itemsToRun);
                            pendingQueue.items.clear();
                        }

                        for (int index = 0; index < numItems; index++) {
                            PendingItem pendingItem = itemsToRun[index];
                            if (((ArrayList) pendingItem.callbacks).size() > 0) {
                                ComponentActivity$1$$ExternalSyntheticThrowCCEIfNotNull0.m(((ArrayList) pendingItem.callbacks).get(0));
                                throw null;
                            }
                        }
                    }
                } else {
                    // Only what 1 drains the queue; other codes go to the base Handler, whose
                    // default handleMessage does nothing.
                    super.handleMessage(msg);
                    return;
                }

            case 2:
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (msg.what == 3) {
                    BaseBundle data = msg.getData();
                    // A missing bundle or a missing key becomes an empty string, so the coroutine
                    // always receives a non-null update.
                    String sessionUpdate = data != null ? data.getString("SessionUpdateExtra") : null;
                    if (sessionUpdate == null) {
                        sessionUpdate = "";
                    }
                    Log.d("SessionLifecycleClient", "Session update received: " + sessionUpdate);
                    CoroutineContext dispatcher = (CoroutineContext) this.target;
                    // A new scope is built from the stored context for each message, and the
                    // launched job is not kept. Each update therefore runs independently on that
                    // context.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionUpdateCoroutine(sessionUpdate, null));
                } else {
                    // Any what other than 3 is only logged and passed to the base Handler.
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + msg);
                    super.handleMessage(msg);
                }
                return;

            case 3:
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                // Only arg1 123 builds the quiz; every other message is ignored after the base
                // call.
                if (msg.arg1 == 123) {
                    ActivityQuiz activityQuiz = (ActivityQuiz) this.target;
                    System.out.println(activityQuiz.getItems());
                    ArrayList items = activityQuiz.getItems();
                    // checkNotNull throws a NullPointerException here if the activity has no items
                    // yet, so the items must be loaded before this message is sent.
                    Intrinsics.checkNotNull(items);
                    System.out.println(items);
                    long subjectId = activityQuiz.getSubjectId();
                    ArrayList quizItems = activityQuiz.getItems();
                    Intrinsics.checkNotNull(quizItems);
                    // The QuizView is built from the subject id and the item list, then stored on
                    // the activity, and the following steps read it back from there.
                    activityQuiz.setQuizView(new QuizView(activityQuiz, subjectId, quizItems));
                    QuizView quizView = activityQuiz.getQuizView();
                    Intrinsics.checkNotNull(quizView);
                    quizView.setPostable(true);
                    QuizView shownQuizView = activityQuiz.getQuizView();
                    Intrinsics.checkNotNull(shownQuizView);
                    shownQuizView.setView(false);
                    View scrollQuestions = activityQuiz.findViewById(R.id.scrollQuestions);
                    Intrinsics.checkNotNull(scrollQuestions);
                    ((ScrollView) scrollQuestions).addView(activityQuiz.getQuizView());
                    Dialog dialog = activityQuiz.getProgressDialog();
                    Intrinsics.checkNotNull(dialog);
                    // The progress dialog is dismissed only after the quiz view is attached.
                    dialog.dismiss();
                    return;
                }
                return;

            case 4:
                Intrinsics.checkNotNullParameter(msg, "msg");
                System.out.println("handleMessage(msg: Message)");
                // Every message registers a new receiver instance for connectivity broadcasts, so
                // delivering this message twice leaves two receivers registered. It also starts
                // SyncService each time.
                IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                MainActivityy mainActivity = (MainActivityy) this.target;
                mainActivity.registerReceiver(new ConnectivityReceiver(), intentFilter);
                Intent intent = new Intent(mainActivity, SyncService.class);
                RandomUtil.startService(mainActivity, intent);
                return;

            case 5:
                super.handleMessage(msg);
                // As in the quiz branch, only arg1 123 triggers the fragment reload.
                if (msg.arg1 == 123) {
                    BrokenPassageFragment brokenFragment = (BrokenPassageFragment) this.target;
                    brokenFragment.reload();
                    return;
                }
                return;

            case 6:
                Intrinsics.checkNotNullParameter(msg, "msg");
                ContestFragment contestFragment = (ContestFragment) this.target;
                ScrollView scrollView = new ScrollView(contestFragment.getActivity());
                ViewGroup carrierLayout = contestFragment.carrierLayout;
                // If carrierLayout is null, the scroll view is still built and filled but never
                // attached to the screen.
                if (carrierLayout != null) {
                    carrierLayout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // A fresh vertical registerLayout replaces any earlier one, and every contest card
                // below is added to it.
                contestFragment.registerLayout = new LinearLayout(contestFragment.getActivity());
                LinearLayout registerLayout = contestFragment.registerLayout;
                if (registerLayout != null) {
                    registerLayout.setOrientation(LinearLayout.VERTICAL);
                }
                scrollView.addView(contestFragment.registerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Both stores are fetched once per message and reused inside the loop: one to look
                // up invitee names and one to look up subject names.
                StudentStore studentStore = StudentStore.helper.getInstance(contestFragment.requireContext());
                GarvaTix garvaTix = GarvaTix.helper.getInstance(contestFragment.requireContext());
                Student student = contestFragment.student;
                Intrinsics.checkNotNull(student);
                long studentId = student.id;
                // Declared outside the loop and reset at its end, so a match found for one contest
                // does not carry over to the next.
                boolean invited = false;
                ArrayList contests = contestFragment.contestList;
                Intrinsics.checkNotNull(contests);
                int size = contests.size();
                String countMessage = StringFormat.concat("Number of contests: ", size);
                System.out.println(countMessage);
                // An empty contest list shows only the explanatory text, and the loop below then
                // runs zero times.
                if (size == 0) {
                    TextView emptyText = new TextView(contestFragment.getActivity());
                    emptyText.setText("Currently you have not been invited to contest\n\nABOUT CONTEST\nIn a contest, you would be competing with other students. Each contest contains 25 questions. Students are ranked according to the marks scored.\n\nYou can create a contest or be invited by your colleagues.");
                    emptyText.setTextColor(Color.BLACK);
                    LinearLayout emptyLayout = contestFragment.registerLayout;
                    Intrinsics.checkNotNull(emptyLayout);
                    emptyLayout.addView(emptyText);
                }
                for (int i = 0; i < size; i++) {
                    String description;
                    // A contest created by someone else is described from the viewer's side; a
                    // contest the viewer created is described in the else branch.
                    if (studentId != ((Contest) contestFragment.contestList.get(i)).creatorId) {
                        Object contestItem = contestFragment.contestList.get(i);
                        Intrinsics.checkNotNullExpressionValue(contestItem, "contests!![i]");
                        ArrayList<Student> invitees = ((Contest) contestItem).invitees;
                        Iterator<Student> inviteeIterator = invitees.iterator();
                        while (true) {
                            if (inviteeIterator.hasNext()) {
                                if (inviteeIterator.next().id == studentId) {
                                    invited = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        String inviteText;
                        // When the viewer is among the invitees, the text reads "<creator> invited
                        // you ". Otherwise it names another invitee.
                        if (invited) {
                            inviteText = StringFormat.concat("", ((Contest) contestFragment.contestList.get(i)).creator, " invited you ");
                        } else {
                            String creatorName = ((Contest) contestFragment.contestList.get(i)).creator;
                            ArrayList<Student> inviteeList = ((Contest) contestFragment.contestList.get(i)).invitees;
                            Intrinsics.checkNotNullParameter(inviteeList, "invitees");
                            Iterator<Student> studentIterator = inviteeList.iterator();
                            String inviteeName;
                            // Uses the first invitee that is found in the local student table
                            while (true) {
                                if (studentIterator.hasNext()) {
                                    long inviteeId = studentIterator.next().id;
                                    // The invitee id is a long, so the query text is built from a
                                    // number. A null result moves on to the next invitee.
                                    Student invitee = studentStore.queryStudent("SELECT * FROM student_table WHERE student_id = " + inviteeId);
                                    if (invitee != null) {
                                        inviteeName = invitee.name;
                                        break;
                                    }
                                } else {
                                    inviteeName = null;
                                    break;
                                }
                            }
                            // If no invitee is found locally, inviteeName stays null and the text
                            // ends in the word "null".
                            inviteText = creatorName + " invited " + inviteeName;
                        }
                        // count appears to include the creator and the named person. For example,
                        // count 3 adds " and 1 other " and count 5 adds " and 3 others ". A count
                        // below 3 adds nothing.
                        if (((Contest) contestFragment.contestList.get(i)).count == 3) {
                            inviteText = StringFormat.concat(inviteText, " and 1 other ");
                        } else if (((Contest) contestFragment.contestList.get(i)).count > 3) {
                            inviteText = inviteText + " and " + (((Contest) contestFragment.contestList.get(i)).count - 2) + " others ";
                        }
                        description = StringFormat.concat(inviteText, "for a contest");
                    } else {
                        String othersText;
                        // For the creator, count 2 reads " 1 person". Any other count shows count
                        // minus one; for example, count 4 gives "You invited 3 other students "
                        // before " for a contest.".
                        if (((Contest) contestFragment.contestList.get(i)).count == 2) {
                            othersText = " 1 person";
                        } else {
                            othersText = (((Contest) contestFragment.contestList.get(i)).count - 1) + " other students ";
                        }
                        description = StringFormat.concat(StringFormat.concat("You invited ", othersText), " for a contest.");
                    }
                    long subjectId = ((Contest) contestFragment.contestList.get(i)).subjectId;
                    Object contestObject = contestFragment.contestList.get(i);
                    System.out.println(contestObject);
                    Contest contest = (Contest) contestFragment.contestList.get(i);
                    Student currentStudent = contestFragment.student;
                    long currentStudentId = currentStudent != null ? currentStudent.id : 0L;
                    ArrayList<Attempt> attempts = contest.attempts;
                    if (attempts == null) {
                        // attempts must already be set on the contest; if it is still null, this
                        // throws an uninitialized-property exception instead of drawing the card.
                        Intrinsics.throwUninitializedPropertyAccessException("attempts");
                        throw null;
                    }
                    boolean attempted = false;
                    Iterator<Attempt> attemptIterator = attempts.iterator();
                    while (true) {
                        if (attemptIterator.hasNext()) {
                            Attempt attempt = attemptIterator.next();
                            System.out.println("Comparing attemp " + attempt + " to student " + currentStudentId);
                            // Only the first attempt whose student id matches the viewer is needed
                            // to mark the contest as done.
                            if (attempt.studentId == currentStudentId) {
                                attempted = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    View contestView;
                    // A contest the viewer has attempted gets the done layout with revisit, others
                    // and discussion buttons. An unattempted one gets the invite layout with a
                    // start button.
                    if (attempted) {
                        contestView = LayoutInflater.from(contestFragment.getActivity()).inflate(R.layout.done_contest, null);
                        Intrinsics.checkNotNullExpressionValue(contestView, "from(activity).inflate(R…ayout.done_contest, null)");
                        View dateView = contestView.findViewById(R.id.date);
                        Intrinsics.checkNotNullExpressionValue(dateView, "view.findViewById(R.id.date)");
                        TextView dateText = (TextView) dateView;
                        Button discussionButton = (Button) contestView.findViewById(R.id.discussion);
                        View contentView = contestView.findViewById(R.id.content);
                        Intrinsics.checkNotNullExpressionValue(contentView, "view.findViewById(R.id.content)");
                        ((TextView) contentView).setText(description);
                        ArrayList contestsForDate = contestFragment.contestList;
                        Intrinsics.checkNotNull(contestsForDate);
                        String timeCreated = ((Contest) contestsForDate.get(i)).dateCreated;
                        dateText.setText(timeCreated != null ? RandomUtil.formatDate(timeCreated) : null);
                        View revisitView = contestView.findViewById(R.id.revisit);
                        Intrinsics.checkNotNullExpressionValue(revisitView, "view.findViewById(R.id.revisit)");
                        Button revisitButton = (Button) revisitView;
                        View othersView = contestView.findViewById(R.id.others);
                        Intrinsics.checkNotNullExpressionValue(othersView, "view.findViewById(R.id.others)");
                        Button othersButton = (Button) othersView;
                        // Each listener keeps the contest index i and a mode number, which it uses
                        // to tell the card's buttons apart when clicked.
                        revisitButton.setOnClickListener(new ContestCardListener(contestFragment, i, 1));
                        othersButton.setOnClickListener(new ContestCardListener(contestFragment, i, 2));
                        discussionButton.setOnClickListener(new ContestCardListener(contestFragment, i, 3));
                    } else {
                        View inviteView = LayoutInflater.from(contestFragment.getActivity()).inflate(R.layout.contest_invite, null);
                        Intrinsics.checkNotNullExpressionValue(inviteView, "from(activity).inflate(R…out.contest_invite, null)");
                        View titleView = inviteView.findViewById(R.id.title);
                        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.title)");
                        TextView titleText = (TextView) titleView;
                        QuestionBase subject = garvaTix.getSubject(subjectId);
                        // If the subject is not found, the title reads "null contest".
                        titleText.setText((subject != null ? subject.name : null) + " contest");
                        View contentView = inviteView.findViewById(R.id.content);
                        Intrinsics.checkNotNullExpressionValue(contentView, "view.findViewById(R.id.content)");
                        ((TextView) contentView).setText(description);
                        View dateView = inviteView.findViewById(R.id.date);
                        Intrinsics.checkNotNullExpressionValue(dateView, "view.findViewById(R.id.date)");
                        TextView dateText = (TextView) dateView;
                        View startView = inviteView.findViewById(R.id.start);
                        Intrinsics.checkNotNullExpressionValue(startView, "view.findViewById(R.id.start)");
                        Button startButton = (Button) startView;
                        ArrayList contestsForDate = contestFragment.contestList;
                        Intrinsics.checkNotNull(contestsForDate);
                        String timeCreated = ((Contest) contestsForDate.get(i)).dateCreated;
                        dateText.setText(timeCreated != null ? RandomUtil.formatDate(timeCreated) : null);
                        startButton.setOnClickListener(new ContestCardListener(contestFragment, i, 0));
                        contestView = inviteView;
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels, so the cards have 7 px on every side regardless of
                    // screen density.
                    layoutParams.setMargins(7, 7, 7, 7);
                    LinearLayout listLayout = contestFragment.registerLayout;
                    Intrinsics.checkNotNull(listLayout);
                    listLayout.addView(contestView, layoutParams);
                    // Clears the flag so that the next contest's invitee check starts from false.
                    invited = false;
                }
                return;

            case 7:
                Intrinsics.checkNotNullParameter(msg, "msg");
                System.out.println("About to loop through posts");
                PostsFragment postsFragment = (PostsFragment) this.target;
                int postCount = postsFragment.entries.size();
                // Each post goes into its own FrameLayout. A post with a null question is logged
                // and skipped, and gets no frame.
                for (int i = 0; i < postCount; i++) {
                    System.out.println("About to display post");
                    Object entry = postsFragment.entries.get(i);
                    Intrinsics.checkNotNullExpressionValue(entry, "receivedPosts[i]");
                    Post post = (Post) entry;
                    System.out.println(post);
                    if (post.question == null) {
                        System.out.println("Question is null");
                    } else {
                        Context activity = postsFragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        FrameLayout frameLayout = new FrameLayout(activity);
                        // A post that already has an attempt is shown with its result and reveals
                        // the attempted heading. A post without one is shown with selectable
                        // choices and a submit button, and reveals the new-posts heading.
                        if (post.myAttempt != null) {
                            System.out.println("Displaying tried post");
                            PostViewRenderer renderer = postsFragment.getPostsUIHelper();
                            renderer.showPostResult(post, frameLayout, true);
                            postView = postsFragment.headerView;
                            TextView attemptedTitle = postView != null ? (TextView) postView.findViewById(R.id.attemptedTitle) : null;
                            if (attemptedTitle != null) {
                                attemptedTitle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            System.out.println("Displaying untried post");
                            PostViewRenderer renderer = postsFragment.getPostsUIHelper();
                            ExamBinding resultTarget = new ExamBinding(postsFragment, post);
                            View postLayout = LayoutInflater.from(renderer.activity).inflate(R.layout.posted_not_done, null);
                            Intrinsics.checkNotNullExpressionValue(postLayout, "postView");
                            // bindPost fills the inflated layout and returns the choice group,
                            // which the submit listener later reads the answer from.
                            ChoiceGroup choiceGroup = renderer.bindPost(post, postLayout, false);
                            View submitView = postLayout.findViewById(R.id.submit);
                            Intrinsics.checkNotNullExpressionValue(submitView, "postView.findViewById(R.id.submit)");
                            ((Button) submitView).setOnClickListener(new RegisterClickHandler(renderer, choiceGroup, post, resultTarget, frameLayout));
                            frameLayout.removeAllViews();
                            frameLayout.addView(postLayout);
                            postView = postsFragment.headerView;
                            TextView newPostsTitle = postView != null ? (TextView) postView.findViewById(R.id.newPostsTitle) : null;
                            if (newPostsTitle != null) {
                                newPostsTitle.setVisibility(View.VISIBLE);
                            }
                        }
                        ViewGroup targetLayout;
                        // The same myAttempt test picks the container, so a post's frame always
                        // lands in the section that matches how it was rendered.
                        if (post.myAttempt != null) {
                            targetLayout = postsFragment.doneLayout;
                        } else {
                            targetLayout = postsFragment.notDoneLayout;
                        }
                        Intrinsics.checkNotNull(targetLayout);
                        targetLayout.addView(frameLayout);
                    }
                }
                return;
            case 8:
                // obj must be the response text and arg1 selects which request it answers; only 2
                // and 3 are handled.
                String response = (String) msg.obj;
                int requestType = msg.arg1;
                Object session = this.target;
                if (requestType == 2) {
                    // A bracketed response longer than 14 characters is handed to a parser thread.
                    // A bracketed one of 14 characters or fewer, for example "[]", marks the
                    // posting step done. Anything unbracketed shows a toast.
                    if (!response.startsWith("[") || !response.endsWith("]") || response.length() <= 14) {
                        if (response.startsWith("[") && response.endsWith("]")) {
                            ((ContestSession) session).posted = true;
                        } else {
                            Toast.makeText(((ContestSession) session).context, "Inaccurate data", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        new JsonParseThread(this, response, 0).start();
                    }

                    // Once the response is handled, the next fetch is chosen: passages while not
                    // yet fetched, otherwise broken items while not yet posted. When both flags
                    // are set, nothing further starts.
                    if (!((ContestSession) session).fetched) {
                        SQLiteDatabase passagesDb = ((ContestSession) session).database.readerDb;
                        Intrinsics.checkNotNull(passagesDb);
                        Cursor passagesCursor = passagesDb.rawQuery("SELECT MAX(passageID) FROM passageTable AS MA", null);
                        // Sends the highest stored passage id as a string, or "0" when the cursor
                        // returns no row.
                        String lastPassageId = passagesCursor.moveToFirst() ? String.valueOf(passagesCursor.getInt(passagesCursor.getColumnIndex(passagesCursor.getColumnNames()[0]))) : "0";
                        // The loader's final argument, 3 here and 2 below, is the same number this
                        // case compares with arg1.
                        new ScoreLoaderThread((ContestSession) session, "getpassages", lastPassageId, 3).start();
                    } else if (!((ContestSession) session).posted) {
                        SQLiteDatabase brokensDb = ((ContestSession) session).database.readerDb;
                        Intrinsics.checkNotNull(brokensDb);
                        Cursor brokensCursor = brokensDb.rawQuery("SELECT MAX(brokenId) FROM brokenTable AS MA", null);
                        String lastBrokenId = brokensCursor.moveToFirst() ? String.valueOf(brokensCursor.getInt(brokensCursor.getColumnIndex(brokensCursor.getColumnNames()[0]))) : "0";
                        new ScoreLoaderThread((ContestSession) session, "getbrokens", lastBrokenId, 2).start();
                    }
                    return;
                }
                if (requestType != 3) {
                    return;
                }
                // Same length rule as above, but for passages: a long bracketed response is parsed
                // with mode 1, and a short bracketed one marks passages as fetched. An unbracketed
                // response changes nothing and shows no toast.
                if (response.startsWith("[") && response.endsWith("]") && response.length() > 14) {
                    new JsonParseThread(this, response, 1).start();
                } else if (response.startsWith("[") && response.endsWith("]")) {
                    ((ContestSession) session).fetched = true;
                }
                // Broken items are requested before any passage work whenever posting has not
                // finished.
                if (!((ContestSession) session).posted) {
                    SQLiteDatabase brokensDb = ((ContestSession) session).database.readerDb;
                    Intrinsics.checkNotNull(brokensDb);
                    Cursor brokensCursor = brokensDb.rawQuery("SELECT MAX(brokenId) FROM brokenTable AS MA", null);
                    String lastBrokenId = brokensCursor.moveToFirst() ? String.valueOf(brokensCursor.getInt(brokensCursor.getColumnIndex(brokensCursor.getColumnNames()[0]))) : "0";
                    new ScoreLoaderThread((ContestSession) session, "getbrokens", lastBrokenId, 2).start();
                    return;
                }
                // With posting done and passages fetched, the exchange ends here.
                if (((ContestSession) session).fetched) {
                    return;
                }
                GarvaTix2 passageStore = ((ContestSession) session).database;
                SQLiteDatabase storeDb = passageStore.readerDb;
                Intrinsics.checkNotNull(storeDb);
                Cursor passageIds = storeDb.rawQuery("SELECT passageID FROM passageTable;", null);
                // Loads every stored passage by its id before requesting more. The cursor is
                // closed once the loop ends.
                if (passageIds.moveToFirst()) {
                    do {
                        passageStore.loadPassage(passageIds.getLong(passageIds.getColumnIndex("passageID")));
                    } while (passageIds.moveToNext());
                }
                passageIds.close();
                SQLiteDatabase maxPassageDb = ((ContestSession) session).database.readerDb;
                Intrinsics.checkNotNull(maxPassageDb);
                Cursor maxPassageCursor = maxPassageDb.rawQuery("SELECT MAX(passageID) FROM passageTable AS MA", null);
                String maxPassageId = maxPassageCursor.moveToFirst() ? String.valueOf(maxPassageCursor.getInt(maxPassageCursor.getColumnIndex(maxPassageCursor.getColumnNames()[0]))) : "0";
                maxPassageCursor.close();
                // The next passage request starts from the highest stored passage id, or from "0"
                // when no row comes back.
                new ScoreLoaderThread((ContestSession) session, "getpassages", maxPassageId, 3).start();
                return;

            case 9:
                Intrinsics.checkNotNullParameter(msg, "msg");
                System.out.println("In handler");
                ((ApiRequest) this.target).send(0);
                return;

            default:
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                // Every type outside 0 to 9 ends here. It marks contests as synced and lets the
                // manager check whether all sync steps are now complete.
                QuestionSyncManager questionSyncManager = (QuestionSyncManager) this.target;
                questionSyncManager.contestsSynced = true;
                questionSyncManager.checkAllSynced();
                return;
        }
    }
}
