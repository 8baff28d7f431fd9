/*
 * Routes a click to one of fifteen handlers, chosen by the integer kind, plus a default for any
 * other kind. The handlers cover text-field end icons (clear text, password toggle, dropdown),
 * quiz and dictation controls, posting and listing a student's own posts, sending chat messages,
 * saving a profile, entering contests and moving between screens. Each case casts target to the
 * type it expects, so pairing a kind with any other object fails with a ClassCastException at
 * click time. Several cases read or write SQLite directly inside onClick, on the thread that
 * delivers the click.
 */
package app.textfield;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import ke.co.myfuture.R;
import ke.co.myfuture.activities.ActivityQuiz;
import ke.co.myfuture.activities.AllStudentsActivity;
import ke.co.myfuture.activities.ContestActivity;
import ke.co.myfuture.activities.ContestDiscussionActivity;
import ke.co.myfuture.activities.MainActivityy;
import ke.co.myfuture.activities.PostDiscussionActivity;
import ke.co.myfuture.activities.ProfileActivity;
import ke.co.myfuture.activities.StudentRegistrationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.sync.ApiRequest;
import app.callbacks.ProfileUpdateCallback;
import app.callbacks.DialogActionListener;
import app.prefs.InstallPreferences;
import chat.ChatDatabase;
import chat.ChatFragment;
import chat.ChatSyncManager;
import db.DictationQuiz;
import app.task.BackgroundTask;
import alerts.DialogBuilder;
import app.score.ContestFragment;
import app.score.PostsFragment;
import app.score.RecentQuizzesFragment;
import validation.RandomUtil;
import app.garvatix.GarvaTix;
import app.garvatix.PostStore;
import app.garvatix.StudentDatabase;
import quiz2.ScoreToast;
import quiz2.QuestionView;
import app.sync2.PostClickListener;
import app.sync2.PostViewRenderer;
import models.Post;
import text.StringFormat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state beyond its two final fields, so an instance can stay attached to a view for its
 * whole lifetime; one class serves every kind.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * The object the handler acts on; its runtime type must match what the case for kind casts it
     * to, for example a ClearTextEndIconDelegate for kind 0.
     */
    public final Object target;
    /**
     * Selects the case in onClick; 0 to 14 have handlers, and any other value reaches the default
     * notice.
     */
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Share-a-question flow: the poster must have a student account, have attempted
            // questions and be under the stored-post limit, and the question needs a positive id,
            // before the post dialog opens.
            case 14: {
                QuestionView postActionView = (QuestionView) this.target;
                Context context = postActionView.getContext();
                // Debug print of the current student; the lookup is repeated on the next line for
                // the actual check.
                System.out.println("Current student " + StudentDatabase.companion.getInstance(context).getCurrentStudent());
                if (StudentDatabase.companion.getInstance(postActionView.getContext()).getCurrentStudent() == null) {
                    // A centred long toast reuses the plus_score layout as its custom view; the
                    // same pattern is repeated for the other refusals below.
                    View scoreView = LayoutInflater.from(postActionView.activity).inflate(R.layout.plus_score, null);
                    TextView messageText = scoreView.findViewById(R.id.textView);
                    messageText.setText("Please create student account to be able to post");
                    messageText.setTextSize(22f);
                    messageText.setGravity(Gravity.CENTER);
                    Toast toast = new Toast(postActionView.activity);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(scoreView);
                    toast.show();
                } else {
                    RandomUtil.isSubscribed(postActionView.activity);
                    // While hasAttempted is false, posting is refused before any database access.
                    if (!postActionView.hasAttempted) {
                        final View scoreView = LayoutInflater.from(postActionView.activity).inflate(R.layout.plus_score, null);
                        TextView messageText = scoreView.findViewById(R.id.textView);
                        messageText.setText("You can't post!\n\nYou must have attempted at least 2 questions in the POSTS");
                        messageText.setTextSize(22f);
                        messageText.setGravity(Gravity.CENTER);
                        Toast toast = new Toast(postActionView.activity);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(scoreView);
                        toast.show();
                    } else {
                        // reader is the post store's SQLite handle; when it is null, Kotlin's
                        // UninitializedPropertyAccessException naming reader is thrown.
                        final SQLiteDatabase database = postActionView.postStore.reader;
                        if (database == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reader");
                            throw null;
                        }

                        // Loads a cursor over every row of the student's own post table; only the
                        // row count is used, and the cursor is closed right after.
                        Cursor cursor = database.rawQuery("SELECT * FROM " + postActionView.postStore.myPostTable, null);
                        int size = cursor.getCount();
                        cursor.close();
                        // Posting is allowed while fewer than 30 posts are stored: with 29 rows
                        // the dialog opens, with 30 the limit toast is shown.
                        if (size < 30) {
                            // A question id of zero or below is refused with a short toast.
                            if (postActionView.question.id <= 0) {
                                ScoreToast toast = new ScoreToast(postActionView.activity);
                                toast.setMessage("Sorry, this question cannot be posted");
                                toast.show();
                            } else {
                                // Builds a preview inside the dialog: the share_post layout is
                                // bound to a new Post that carries the question and its id.
                                final DialogBuilder builder = new DialogBuilder(postActionView.activity);
                                final PostViewRenderer postViewRenderer = new PostViewRenderer(postActionView.activity);
                                final View postView = LayoutInflater.from(postActionView.activity).inflate(R.layout.share_post, null);
                                final Post post = new Post();
                                post.question = postActionView.question;
                                if (postActionView.question != null) {
                                    post.questionId = postActionView.question.id;
                                }
                                postViewRenderer.bindPost(post, postView, false);

                                // Posting happens only when the positive button is pressed,
                                // through the listener built with this view and this post; Cancel
                                // just closes the dialog.
                                builder.setPositiveButton(" Post Now ", new quiz2.PostClickListener(postActionView, post));
                                builder.setNegativeButton(" Cancel ", null);

                                builder.setView(postView);
                                builder.setTitle("Post question to others");
                                builder.show();
                            }
                        } else {
                            final View scoreView = LayoutInflater.from(postActionView.activity).inflate(R.layout.plus_score, null);
                            TextView messageText = scoreView.findViewById(R.id.textView);
                            messageText.setText("You have reached your maximum number of posts.\n(Five)");
                            messageText.setTextSize(22f);
                            messageText.setGravity(Gravity.CENTER);
                            Toast toast = new Toast(postActionView.activity);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(scoreView);
                            toast.show();
                        }
                    }
                }
                return;
            }
            // Asks for confirmation before clearing the revisit list; the deletion itself runs in
            // DialogActionListener kind 4 on the fragment.
            case 13: {
                RecentQuizzesFragment recentQuizzesFragment = (RecentQuizzesFragment) this.target;
                DialogBuilder builder = new DialogBuilder(recentQuizzesFragment.requireActivity());
                builder.setTitle("Clear Revisit");
                builder.setMessage("Do you wish to clear the REVISIT List");
                builder.setPositiveButton("DELETE", new DialogActionListener(recentQuizzesFragment, 4));
                builder.setNegativeButton(" CANCEL ", null);
                builder.create();
                builder.show();
                return;
            }
            // Rebuilds the My Posts screen from scratch: it clears rootFrame, reopens the post
            // store, reads the stored posts newest first and lays them out in a scrolling column.
            case 12: {
                PostsFragment postsFragment = (PostsFragment) this.target;
                ViewGroup viewGroup = postsFragment.rootFrame;
                Intrinsics.checkNotNull(viewGroup);
                // Removing all children first keeps repeated clicks from stacking several copies
                // of the list.
                viewGroup.removeAllViews();
                // The store is reassigned from PostStore.defaults on each click; postStore and
                // questionReader below read the same field twice.
                postsFragment.questionReader = PostStore.defaults.getReportDb(postsFragment.requireActivity());
                postsFragment.getPostsUIHelper();
                PostStore postStore = postsFragment.questionReader;
                Intrinsics.checkNotNull(postStore);
                PostStore questionReader = postsFragment.questionReader;
                Intrinsics.checkNotNull(questionReader);
                ArrayList fpostsList = new ArrayList();

                // Orders posts by the post date column, descending, so the newest come first.
                String sql = "SELECT * FROM " +
                        postStore.myPostTable + " ORDER BY " +
                        postStore.postDateColumn + " DESC";

                SQLiteDatabase reader = postStore.reader;
                if (reader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reader");
                    throw null;
                }

                Cursor cursor = reader.rawQuery(sql, null);
                String message = StringFormat.concat("My post size ", cursor.getCount());
                System.out.println(message);
                // moveToFirst returns false on an empty table, so the loop is skipped and the list
                // stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        Post post = postStore.readPostDetails(cursor);
                        fpostsList.add(post);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                LinearLayout linearLayout = new LinearLayout(postsFragment.getActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                TextView textView = new TextView(postsFragment.getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                textView.setText("My Posts");
                textView.setGravity(Gravity.CENTER);
                // 0xFF00FF00 is opaque green in ARGB.
                textView.setTextColor(0xFF00FF00);
                linearLayout.addView(textView);

                // With no rows, the column shows only the header and an empty-state message.
                if (fpostsList.size() == 0) {
                    TextView ftextView = new TextView(postsFragment.getActivity());
                    ftextView.setText("Empty!\nPost questions as you do tests");
                    ftextView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams flayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    flayoutParams.gravity = Gravity.CENTER;

                    linearLayout.addView(ftextView);
                }

                Iterator iterator = fpostsList.iterator();
                while (iterator.hasNext()) {
                    Post post = (Post) iterator.next();
                    System.out.println("looping posts");
                    // A post whose question is null gets only a log line and leaves no item in the
                    // list.
                    if (post.question == null) {
                        System.out.println("Question is null");
                    } else {
                        // getActivity returns null once the fragment is detached, and then no item
                        // view is built for the post.
                        FragmentActivity activity = postsFragment.getActivity();
                        FrameLayout frameLayout = null;
                        if (activity != null) {
                            frameLayout = new FrameLayout(activity);
                        }
                        if (frameLayout != null) {
                            PostViewRenderer postViewRenderer = postsFragment.getPostsUIHelper();
                            View itemView = LayoutInflater.from(postViewRenderer.activity).inflate(R.layout.my_posts_item, null);
                            // Each post gets its own my_posts_item view, bound by the fragment's
                            // renderer and wrapped in a FrameLayout before it joins the column.
                            postViewRenderer.bindPost(post, itemView, false);
                            Button discussionButton = (Button) itemView.findViewById(R.id.discussion);
                            // The discussion button and the viewers button use two different
                            // PostClickListener constructors; the one for viewers passes kind 2.
                            discussionButton.setOnClickListener(new PostClickListener(post, postViewRenderer));
                            ImageButton viewersButton = (ImageButton) itemView.findViewById(R.id.viewers);
                            viewersButton.setOnClickListener(new PostClickListener(postViewRenderer, post, 2));
                            frameLayout.addView(itemView);
                            linearLayout.addView(frameLayout);
                        }
                    }
                }
                // The column is wrapped in a ScrollView so long lists scroll, then added to
                // rootFrame to fill it: a white column on a grey frame.
                ScrollView scrollView = new ScrollView(postsFragment.getActivity());
                scrollView.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                linearLayout.setBackgroundColor(Color.WHITE);
                ViewGroup frame = postsFragment.rootFrame;
                Intrinsics.checkNotNull(frame);
                frame.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                View rootView = postsFragment.rootFrame;
                Intrinsics.checkNotNull(rootView);
                rootView.setBackgroundColor(Color.GRAY);
                postsFragment.getPostsUIHelper();
                return;
            }
            // Contest entry: with no student, the student list opens; a non-subscriber gets a
            // subscribe dialog; a subscribed student who is online gets the contest screen.
            case 11: {
                ContestFragment contestFragment = (ContestFragment) this.target;
                if (contestFragment.student == null) {
                    contestFragment.startActivity(new Intent(contestFragment.getActivity(), AllStudentsActivity.class));
                } else if (!RandomUtil.isSubscribed(contestFragment.getActivity())) {
                    DialogBuilder builder = new DialogBuilder(contestFragment.requireActivity());
                    builder.setTitle("Subscribe");
                    builder.setMessage("Please subscribe so as you will have permission to " + "create and invite other students for contests");
                    builder.create();
                    builder.setNegativeButton("Not Now", null);
                    // DialogActionListener kind 2 on the fragment handles the Subscribe Now
                    // choice.
                    builder.setPositiveButton("Subscribe Now", new DialogActionListener(contestFragment, 2));
                    builder.show();
                } else {
                    GarvaTix.helper.getInstance(contestFragment.requireActivity());
                    // When offline, the current screen stays open and only a toast is shown.
                    if (RandomUtil.isOnline(contestFragment.requireActivity())) {
                        contestFragment.startActivity(new Intent(contestFragment.getActivity(), ContestActivity.class));
                        // The hosting activity is finished after ContestActivity starts, so back
                        // does not return to it.
                        contestFragment.requireActivity().finish();
                    } else {
                        ScoreToast scoreToast = new ScoreToast(contestFragment.getActivity());
                        scoreToast.setMessage("No internet connection!!!");
                        scoreToast.show();
                    }
                }
                return;
            }
            // The mark button toggles: after an answer has been marked, the next click resets the
            // view for another attempt; otherwise the click marks the current answer.
            case 10: {
                DictationQuiz dictationQuiz = (DictationQuiz) this.target;
                if (dictationQuiz.answered) {
                    dictationQuiz.answered = false;
                    TextView button = dictationQuiz.getMarkButton();
                    int color = dictationQuiz.activity.getResources().getColor(R.color.colorPrimaryDark);
                    button.setBackgroundColor(color);
                    dictationQuiz.getMarkButton().setText(" Mark>>");
                    dictationQuiz.getMarkButton().setTextColor(Color.WHITE);
                    // BackgroundTask kind 2 is started on the quiz before the answer field is
                    // cleared; clearing the field does not wait for that task.
                    new BackgroundTask(dictationQuiz, 2).start();
                    TextView answerView = dictationQuiz.answerView;
                    if (answerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtAnswer");
                        throw null;
                    }
                    answerView.setText("");
                    answerView = dictationQuiz.answerView;
                    if (answerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtAnswer");
                        throw null;
                    }
                    // An alpha of 80 out of 255 leaves a white background of about one-third
                    // opacity behind the emptied answer.
                    answerView.setBackgroundColor(Color.argb(80, 255, 255, 255));
                } else {
                    // When not yet answered, the click marks the typed answer.
                    dictationQuiz.checkAnswer();
                }
                return;
            }
            // Sends a chat message: empty or whitespace-only input is rejected; otherwise the
            // message is stored in a local table, the input is cleared and a sync is started.
            case 9: {
                ChatFragment chatFragment = (ChatFragment) this.target;
                EditText editText = chatFragment.messageInput;
                // String.valueOf turns the Editable into a plain String, so the trim below can
                // index it.
                String text = String.valueOf(editText != null ? editText.getText() : null);
                // Hand-rolled trim: start moves past leading characters with a code of 32 or less,
                // then end steps back past trailing ones. For two spaces, hi, one space, start
                // stops at 2 and end at 3, leaving hi.
                int start = 0;
                int end = text.length() - 1;
                boolean isEmpty = false;
                while (start <= end) {
                    boolean check = text.charAt(!isEmpty ? start : end) <= 32;
                    if (!isEmpty) {
                        if (!check) {
                            isEmpty = true;
                        } else {
                            start++;
                        }
                    } else if (!check) {
                        break;
                    } else {
                        end--;
                    }
                }
                // Only the trimmed length decides whether the input is empty; the stored message
                // below is the untrimmed text.
                if ((text.subSequence(start, end + 1).toString().length() == 0)) {
                    Toast.makeText(chatFragment.getActivity(), "No content", Toast.LENGTH_SHORT).show();
                } else {
                    // The row carries the group id, the raw text and the sender key.
                    long groupId = chatFragment.group.id;
                    ChatDatabase chatDatabase = chatFragment.database;
                    Intrinsics.checkNotNull(chatDatabase);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("groupId", Long.valueOf(groupId));
                    contentValues.put("message", text);
                    contentValues.put("personId", Long.valueOf(chatFragment.personKey));
                    SQLiteDatabase writeDb = chatDatabase.writeDb;
                    Intrinsics.checkNotNull(writeDb);
                    // The row is written to mynewmessage before the sync and the reload below run.
                    writeDb.insert("mynewmessage", null, contentValues);
                    Toast.makeText(chatFragment.getActivity(), "Sending...", Toast.LENGTH_LONG).show();
                    // The input is cleared only after the insert, so the text has already been
                    // captured.
                    EditText input = chatFragment.messageInput;
                    if (input != null) {
                        input.setText("");
                    }
                    ChatSyncManager chatSyncManager = chatFragment.loader;
                    Intrinsics.checkNotNull(chatSyncManager);
                    // sendMessages is followed by loadNewMessages to refresh the fragment's list.
                    chatSyncManager.sendMessages();
                    chatFragment.loadNewMessages();
                }
                return;
            }
            // Saves profile edits: builds a JSON body from the stored email and id, the current
            // form fields and the install id, then sends it to the update-user endpoint.
            case 8: {
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                JSONObject jSONObject = new JSONObject();
                String email = profileActivity.userEmail;
                // When userEmail is null, the code after this branch throws Kotlin's
                // UninitializedPropertyAccessException for email, and nothing is sent.
                if (email != null) {
                    try {
                        jSONObject.put("email", email);
                        jSONObject.put("id", profileActivity.userId);
                        jSONObject.put("firstName", ((EditText) profileActivity.findViewById(R.id.firstName)).getText().toString());
                        jSONObject.put("lastName", ((EditText) profileActivity.findViewById(R.id.lastName)).getText().toString());
                        jSONObject.put("phoneNumber", ((EditText) profileActivity.findViewById(R.id.phoneNumber)).getText().toString());
                        jSONObject.put("county", ((Spinner) profileActivity.findViewById(R.id.county)).getSelectedItem().toString());
                        jSONObject.put("installId", String.valueOf(InstallPreferences.helper.getInstallId(profileActivity)));
                    } catch (JSONException e) {
                        // A JSONException is rethrown unchecked, so the click fails rather than
                        // sending a partial body.
                        throw new RuntimeException(e);
                    }
                    ApiRequest apiRequest = new ApiRequest("https://api.studyapp.example/users/update-user", jSONObject, profileActivity);
                    // ProfileUpdateCallback kind 1 receives the response, and send(2) starts the
                    // request.
                    apiRequest.callback = new ProfileUpdateCallback(profileActivity, 1);
                    apiRequest.send(2);
                    // The toast is shown as soon as send returns, separately from the response
                    // callback.
                    Toast.makeText(profileActivity, "To submit", Toast.LENGTH_LONG).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("email");
                throw null;
            }
            case 7: {
                PostDiscussionActivity postDiscussionActivity = (PostDiscussionActivity) this.target;
                postDiscussionActivity.toggleQuestionVisibility();
                return;
            }
            // Leaves the main screen for the student list and finishes it, so it drops off the
            // back stack.
            case 6: {
                MainActivityy mainActivity = (MainActivityy) this.target;
                Intent intent = new Intent(mainActivity, AllStudentsActivity.class);
                mainActivity.startActivity(intent);
                mainActivity.finish();
                return;
            }
            case 5: {
                ContestDiscussionActivity contestDiscussionActivity = (ContestDiscussionActivity) this.target;
                contestDiscussionActivity.toggleQuestions();
                return;
            }
            // Opens registration and finishes the student list, which is not kept on the back
            // stack.
            case 4: {
                AllStudentsActivity allStudentsActivity = (AllStudentsActivity) this.target;
                allStudentsActivity.startActivity(new Intent(allStudentsActivity, StudentRegistrationActivity.class));
                allStudentsActivity.finish();
                return;
            }
            case 3: {
                ActivityQuiz activityQuiz = (ActivityQuiz) this.target;
                activityQuiz.submitQuiz();
                return;
            }
            // Password visibility toggle: swaps the transformation method between masked and plain
            // while keeping the cursor position.
            case 2: {
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) this.target;
                EditText passwordField = passwordDelegate.editText;
                if (passwordField != null) {
                    // The selection end is saved before the swap and restored after it, so the
                    // cursor stays where the user left it.
                    int selectionEnd = passwordField.getSelectionEnd();
                    EditText editText = passwordDelegate.editText;
                    boolean masked = (editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
                    EditText fieldToToggle = passwordDelegate.editText;
                    // Masked text becomes plain through a null method, and plain text becomes
                    // masked.
                    fieldToToggle.setTransformationMethod(!masked ? PasswordTransformationMethod.getInstance() : null);
                    // getSelectionEnd returns -1 when there is no selection, so the cursor is
                    // restored only for a valid position.
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    // refreshIconState runs last so the icon reflects the new masked state.
                    passwordDelegate.refreshIconState();
                }
                return;
            }
            // Dropdown end icon: a click opens the menu.
            case 1: {
                ((DropdownMenuDelegate) this.target).showDropdownMenu();
                return;
            }
            // Clear-text end icon: empties the field in place through its Editable, then refreshes
            // the icon state.
            case 0: {
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) this.target;
                EditText field = clearTextDelegate.editText;
                // A delegate with no attached field ignores the click.
                if (field != null) {
                    Editable editable = field.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearTextDelegate.refreshIconState();
                }
                return;
            }
            // Any kind below 0 or above 14 lands here.
            default: {
                PostViewRenderer postViewRenderer = (PostViewRenderer) this.target;
                Toast.makeText(postViewRenderer.activity, "This feature is under modifications", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
