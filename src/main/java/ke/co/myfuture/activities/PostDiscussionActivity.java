/*
 * Shows one post's question above a chat about it. onCreate reads a post id and a mine flag from
 * the intent extras and loads the post from PostStore's own-posts table or its general posts
 * table. It renders the post into a scroll view with a button below, then collapses that view at
 * once through toggleQuestionVisibility. When both a current student and the post exist, it adds a
 * ChatFragment keyed by the question's levelId and the student's id; back opens MainActivityy.
 */
package ke.co.myfuture.activities;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import chat.ChatFragment;

import app.garvatix.GarvaTix;
import app.garvatix.PostStore;
import app.garvatix.StudentDatabase;

import text.StringFormat;

import ke.co.myfuture.R;

import app.textfield.ActivityClickListener;

import models.Post;
import models.Question;
import models.Student;

import app.sync2.PostViewRenderer;

public final class PostDiscussionActivity extends AppCompatActivity {
    /**
     * Read from the "post" extra; it selects the row in whichever table is queried.
     */
    public long postId;
    public PostStore discussionDatabase;
    /**
     * Stays null when no row has this id, which skips both rendering and the chat fragment.
     */
    public Post post;
    public LinearLayout headLayout;
    public ScrollView questionScroll;
    public Button hideButton;
    /**
     * False until the first toggle; onCreate toggles once, so the screen opens with the question
     * hidden.
     */
    public boolean questionHidden;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.discussion_activity);
        this.headLayout = (LinearLayout) this.findViewById(R.id.head);
        GarvaTix.helper.getInstance(this);
        this.questionScroll = new ScrollView(this);
        this.hideButton = new Button(this);
        this.discussionDatabase = PostStore.defaults.getReportDb(this);
        Bundle extras = this.getIntent().getExtras();
        // The extra reads as 0 if absent, and the id is stored in postId while it is formatted.
        String postIdMessage = StringFormat.concat("PostId: ", this.postId = extras.getLong("post"));
        System.out.println(postIdMessage);
        extras = this.getIntent().getExtras();
        boolean mine = extras.getBoolean("mine", false);
        // Other posts come from postTable through store.reader and readPostSummary; the user's own
        // posts come from myPostTable through store.writer and readPostDetails.
        if (!mine) {
            PostStore store = this.discussionDatabase;
            long id = this.postId;
            String query = "SELECT * FROM " + store.postTable + " WHERE " + store.postIdColumn + " = " + id;
            SQLiteDatabase reader = store.reader;

            Cursor cursor = reader.rawQuery(query, null);
            // Only the first matching row is read.
            if (cursor.moveToFirst()) {
                this.post = store.readPostSummary(cursor);
            }

            cursor.close();
        } else {
            PostStore store = this.discussionDatabase;
            long id = this.postId;
            String query = "SELECT * FROM " + store.myPostTable + " WHERE " + store.postIdColumn + " = " + id + ";";
            SQLiteDatabase writer = store.writer;

            Cursor cursor = writer.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                this.post = store.readPostDetails(cursor);
            }

            cursor.close();
        }

        // An alpha of 200 out of 255 makes the button partly transparent.
        this.hideButton.setBackgroundColor(Color.argb(200, 150, 230, 230));
        this.hideButton.setText("Hide Question");
        this.hideButton.setOnClickListener(new ActivityClickListener(this, 7));

        FrameLayout questionsView = new FrameLayout(this);

        // Set question scroll view
        this.questionScroll.addView(questionsView);

        PostViewRenderer renderer = new PostViewRenderer(this);
        Post currentPost = this.post;

        if (currentPost != null) {
            renderer.showPostResult(currentPost, questionsView, false);
        }

        // Runs before the views are attached, so the scroll view already has zero height when
        // first shown.
        this.toggleQuestionVisibility();
        // This order puts the question scroll first with the button beneath it.
        this.headLayout.addView(this.questionScroll);
        this.headLayout.addView(this.hideButton);

        // Handle student chat functionality
        Student student = StudentDatabase.companion.getInstance(this).getCurrentStudent();
        // Declare fragment as a nullable variable
        ChatFragment fragment = null;

        if (student != null && this.post != null) {
            Post shownPost = this.post;
            Question question = shownPost.question;
            // The chat is keyed by the question's levelId, not by the post id.
            long questionId = question.levelId;
            long studentId = student.id;

            fragment = new ChatFragment(questionId, studentId);
        }

        // Add fragment to the layout
        if (fragment != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment is added into R.id.frameLayout without a back-stack entry.
            transaction.add(R.id.frameLayout, fragment);
            transaction.commit();
        }


    }

    /**
     * Flips questionHidden and resizes the question. Hidden means full width (-1, MATCH_PARENT)
     * and zero height, with the button reading "See Question". Shown means full width and 300
     * pixels tall, with "Hide Question".
     */
    public final void toggleQuestionVisibility() {
        boolean hidden = this.questionHidden;
        if (!hidden) {
            this.questionHidden = true;
            this.hideButton.setText("See Question");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
            this.questionScroll.setLayoutParams(params);
        } else {
            this.questionHidden = false;
            this.hideButton.setText("Hide Question");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 300);
            this.questionScroll.setLayoutParams(params);
        }

    }

    @Override
    public final void onBackPressed() {
        // Back always opens MainActivityy and finishes this screen instead of returning to the
        // previous one.
        Intent intent = new Intent(this, MainActivityy.class);
        this.startActivity(intent);
        this.finish();
    }
}
