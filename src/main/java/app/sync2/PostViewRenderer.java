/*
 * Renders a posted question into a container. bindPost fills a view with the question, topic,
 * subject and author, and a ChoiceGroup of shuffled answers. showPostResult wraps that with right
 * and wrong counts, the correct answer and the viewer's own result, and optionally with the
 * discussion comment count and latest comment. Two database helpers are held: GarvaTix for topic
 * and subject lookups, and ChatDatabase for discussion messages. Each method replaces its helper
 * with a fresh getInstance result when the held one's writer is no longer open. Clicks go to
 * PostClickListener for the viewer list and to ActivityClickListener for reading comments.
 */
package app.sync2;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garvatix.GarvaTix;
import app.garvatix.PostStore;

import chat.ChatDatabase;
import chat.ChatMessage;
import chat.Person;

import models.Attempt;
import models.Choice;
import models.Post;
import models.Question;
import models.QuestionBase;
import models.Student;
import models.Topic;

import app.textfield.ActivityClickListener;

import java.util.ArrayList;
import java.util.Iterator;

import ke.co.myfuture.R;

import kotlin.jvm.internal.Intrinsics;

import quiz2.ChoiceGroup;

import validation.RandomUtil;

/**
 * Show the posted question and its answer. Used to display the posted question
 * after posting
 */
public final class PostViewRenderer {

    public final Activity activity;

    /**
     * Replaced in showPostResult when its write database is null or closed; used for the comment
     * count and latest comment queries.
     */
    public ChatDatabase dbHelper;

    /**
     * Replaced in bindPost when its writer is closed; used for the topic and subject queries.
     */
    public GarvaTix database;

    public PostViewRenderer(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.database = GarvaTix.helper.getInstance(this.activity);
        PostStore.defaults.getReportDb(this.activity);
        this.dbHelper = ChatDatabase.helperFactory.getInstance(this.activity);
    }

    /*
        Show the result of the question after posting. When includeDiscuss is
        set, the comment count, the latest comment and a "Read Discussion"
        button are shown as well.
    */
    public final void showPostResult(Post finalPost, FrameLayout wholeContainer, boolean includeDiscuss) {
        Intrinsics.checkNotNullParameter(finalPost, "finalPost");
        View postView;
        TextView myscore;
        TextView wrong;
        TextView right;
        ImageButton viewers;
        TextView answer;
        ChatMessage lastMessage;
        SQLiteDatabase writer = this.dbHelper.writeDb;
        // A null writer counts as closed too, so a helper without an open write database is looked
        // up again.
        boolean isOpen = writer != null && writer.isOpen();
        if (!isOpen) {
            ChatDatabase chatDatabase = ChatDatabase.helperFactory.getInstance(this.activity);
            this.dbHelper = chatDatabase;
        }
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // The full layout is inflated first and then replaced by the variant without discussion
        // views when includeDiscuss is false, so only the chosen layout is kept.
        postView = inflater.inflate(R.layout.posted_done, null);
        if (!includeDiscuss) {
            LayoutInflater inflater2 = LayoutInflater.from(this.activity);
            postView = inflater2.inflate(R.layout.posted_done_without_discuss, null);
        }
        Intrinsics.checkNotNullExpressionValue(postView, "postView");
        // bindPost is called with showAnswers true, so checkAnswers runs on the result view's
        // choices.
        bindPost(finalPost, postView, true);
        View view = postView.findViewById(R.id.right);
        Intrinsics.checkNotNullExpressionValue(view, "postView.findViewById(R.id.right)");
        right = (TextView) view;
        View wrongView = postView.findViewById(R.id.wrong);
        Intrinsics.checkNotNullExpressionValue(wrongView, "postView.findViewById(R.id.wrong)");
        wrong = (TextView) wrongView;
        View myscoreView = postView.findViewById(R.id.myscore);
        Intrinsics.checkNotNullExpressionValue(myscoreView, "postView.findViewById(R.id.myscore)");
        myscore = (TextView) myscoreView;
        // viewers is cast without a null check, and its click listener is set unconditionally
        // below, so both layouts need an R.id.viewers ImageButton.
        viewers = (ImageButton)  postView.findViewById(R.id.viewers);
        View answerView = postView.findViewById(R.id.answer);
        Intrinsics.checkNotNullExpressionValue(answerView, "postView.findViewById(R.id.answer)");
        answer = (TextView) answerView;
        // The discussion views are looked up only in this branch, so only the posted_done layout
        // has to hold preview, discussion and readComments.
        if (includeDiscuss) {
            TextView preview = (TextView) postView.findViewById(R.id.preview);
            TextView discussion = (TextView) postView.findViewById(R.id.discussion);
            ChatDatabase countDb = this.dbHelper;
            Question discussQuestion = finalPost.question;
            Intrinsics.checkNotNull(discussQuestion);
            long discussId = discussQuestion.levelId;
            // The question's levelId is matched against groupId in messageTable. A levelId of 42
            // counts the rows with groupId 42 and shows "(N) Comments".
            String countQuery = "SELECT COUNT() AS count FROM messageTable WHERE groupId = " + discussId;
            SQLiteDatabase countReader = countDb.readDb;
            Intrinsics.checkNotNull(countReader);
            Cursor countCursor = countReader.rawQuery(countQuery, null);
            countCursor.moveToFirst();
            int count = countCursor.getInt(countCursor.getColumnIndex("count"));
            countCursor.close();
            String countLabel = "(" + count + ") Comments";
            discussion.setText(countLabel);
            ChatDatabase messageDb = this.dbHelper;
            Question latestQuestion = finalPost.question;
            Intrinsics.checkNotNull(latestQuestion);
            long latestDiscussId = latestQuestion.levelId;
            StringBuilder builder = new StringBuilder();
            // The subquery picks the highest messageId in the group, so the outer query returns
            // that group's latest comment, or no row when the group has none.
            String sqlQuery = builder.append("SELECT * FROM messageTable WHERE  messageId IN (SELECT MAX(messageId) FROM messageTable WHERE groupId = ")
                    .append(latestDiscussId).append(")").toString();
            SQLiteDatabase database = messageDb.readDb;
            Intrinsics.checkNotNull(database);
            Cursor msgCursor = database.rawQuery(sqlQuery, null);
            if (msgCursor.moveToFirst()) {
                ChatMessage chatMessage = messageDb.readMessage(msgCursor);
                lastMessage = chatMessage;
            } else {
                lastMessage = null;
            }
            msgCursor.close();
            // With no messages the preview keeps its inflated text. A message without a sender
            // shows the word null before the colon, because Java concatenates a null reference
            // that way.
            if (lastMessage != null) {
                Person person = lastMessage.sender;
                String messageText = lastMessage.message;
                preview.setText(((person != null) ? person.name : null) + ":  " + messageText);
            }
            LinearLayout mReadComments = (LinearLayout) postView.findViewById(R.id.readComments);
            // The Read Discussion row hands this renderer to ActivityClickListener with code 15.
            View.OnClickListener readCommentsClickListener = new ActivityClickListener(this, 15);
            mReadComments.setOnClickListener(readCommentsClickListener);
        }
        // The viewer icon uses action 0, which lists attempts from the report store and not from
        // the post object.
        viewers.setOnClickListener(new PostClickListener(this, finalPost, 0));
        StringBuilder stringBuilder = new StringBuilder();
        // Counts are shown exactly as stored on the post; rights of 3 gives "Correct: 3".
        String correctCountText = stringBuilder.append("Correct: ").append(finalPost.rights).toString();
        right.setText(correctCountText);
        StringBuilder wrongBuilder = new StringBuilder();
        String wrongCountText = wrongBuilder.append("Wrong: ").append(finalPost.wrongs).toString();
        wrong.setText(wrongCountText);
        Question question = finalPost.question;
        Intrinsics.checkNotNull(question);
        question.getChoices();
        ArrayList answers = question.getChoices();
        Iterator choiceIterator = answers.iterator();
        String choiceText;
        // The answer shown is the first correct choice, or empty when none is marked
        while (true) {
            if (!choiceIterator.hasNext()) {
                choiceText = "";
                break;
            }
            Choice choice = (Choice) choiceIterator.next();
            if (choice.isCorrect) {
                choiceText = choice.text;
                Intrinsics.checkNotNull(choiceText);
                break;
            }
        }
        String totalTEXT = "Answer: ";
        String ansText = totalTEXT.concat(choiceText);
        answer.setText(ansText);

        // A missing own attempt counts as wrong, so a viewer who never answered sees the red "You
        // got it wrong".
        Attempt attempt = finalPost.myAttempt;
        int scored;
        if (attempt != null) {
            boolean correct = attempt.scored;
            scored = correct ? 1 : 0;
        } else {
            scored = 0;
        }
        TextView scoreText = myscore;
        String format;
        if (scored == 0) {
            scoreText.setTextColor(Color.RED);
            format = "You got it wrong";
        } else {
            scoreText.setTextColor(Color.GREEN);
            format = "You got it right";
        }
        scoreText.setText(format);
        CharSequence text = "jhndsjuhvj hbuh ui hui huihu  h ";
        new TextView(this.activity).setText(text);
        // Clearing the container first leaves the new post view as its only child, so repeated
        // calls replace the view instead of stacking views.
        wholeContainer.removeAllViews();
        wholeContainer.addView(postView);
    }

    /*
        Binds a post to its view, shuffling the choices. The answers are
        marked when showAnswers is set.
    */
    public final ChoiceGroup bindPost(Post finalPost, View postView, boolean showAnswers) {
        Intrinsics.checkNotNullParameter(finalPost, "finalPost");
        // getWriter is dereferenced directly and must not return null; a closed writer leads to a
        // fresh GarvaTix instance.
        boolean b = this.database.getWriter().isOpen();
        if (!b) {
            GarvaTix garvaTix = GarvaTix.helper.getInstance(this.activity);
            this.database = garvaTix;
        }
        View introView = postView.findViewById(R.id.intro);
        Intrinsics.checkNotNullExpressionValue(introView, "postView.findViewById(R.id.intro)");
        TextView intro = (TextView) introView;
        View subjectView = postView.findViewById(R.id.subject);
        Intrinsics.checkNotNullExpressionValue(subjectView, "postView.findViewById(R.id.subject)");
        TextView subject = (TextView) subjectView;
        View questionView = postView.findViewById(R.id.question);
        Intrinsics.checkNotNullExpressionValue(questionView, "postView.findViewById(R.id.question)");
        TextView question = (TextView) questionView;
        View topicView = postView.findViewById(R.id.topic);
        Intrinsics.checkNotNullExpressionValue(topicView, "postView.findViewById(R.id.topic)");
        TextView topic = (TextView) topicView;
        // radioLayout is cast without a null check, and the ChoiceGroup is added to it at the end,
        // so the layout must contain R.id.radio.
        FrameLayout radioLayout = (FrameLayout) postView.findViewById(R.id.radio);
        View dateView = postView.findViewById(R.id.date);
        Intrinsics.checkNotNullExpressionValue(dateView, "postView.findViewById(R.id.date)");
        TextView date = (TextView) dateView;
        Question q1 = finalPost.question;
        Intrinsics.checkNotNull(q1);
        ArrayList<Choice> choices = q1.getChoices();
        // The shuffle below reorders questionTag.choices before addButtons runs.
        ChoiceGroup questionTag = new ChoiceGroup(this.activity, choices);
        int i = questionTag.choices.size();
        // Shuffle the choices by swapping each one with a random position, several passes
        for (int pass = 0; pass < i; ++pass){
            int size = questionTag.choices.size();
            for(int index = 0; index < size; ++index){
                int randomIndex = RandomUtil.randomInt(0, (size - 1));

                Object object = questionTag.choices.get(index);
                Intrinsics.checkNotNullExpressionValue(object, "choices[i]");
                Choice currentChoice = (Choice)object;
                ArrayList arrayList = questionTag.choices;
                Choice chosen = (Choice)arrayList.get(randomIndex);

                ArrayList insertList = questionTag.choices;
                // Each swap is done by insert-then-remove: add(index, chosen) followed by
                // remove(index + 1) overwrites slot index with chosen, and the same pair at
                // randomIndex puts currentChoice there. For [A, B, C] with index 0 and randomIndex
                // 2 the list goes [C, A, B, C], [C, B, C], [C, B, A, C], then [C, B, A]. When
                // randomIndex equals index the list is unchanged.
                insertList.add(index, chosen);
                int nextIndex = index + 1;
                ArrayList removeList = questionTag.choices;
                removeList.remove(nextIndex);
                ArrayList swapInsertList = questionTag.choices;
                swapInsertList.add(randomIndex, currentChoice);
                int nextRandomIndex = randomIndex + 1;
                ArrayList swapRemoveList = questionTag.choices;
                swapRemoveList.remove(nextRandomIndex);
            }
        }
        questionTag.addButtons();
        // Correct choices are marked only when showAnswers is set; showPostResult always passes
        // true.
        if (showAnswers) {
            questionTag.checkAnswers();
        }
        String postDate = finalPost.postDate;
        date.setText(postDate);
        String subjectName = null;
        Question question1 = finalPost.question;
        // The subject is found in two steps: the topic row by the question's topic id, then the
        // subject by that row's subjectId. A missing question or topic leaves subjectName null,
        // and findSubject receives null when no topic row matches.
        if (question1 != null) {
            QuestionBase questionBase = question1.topic;
            if (questionBase != null) {
                long topicId = questionBase.id;
                GarvaTix garvaTix = this.database;
                String topicQuery = "SELECT * FROM topic_table WHERE topic_id = " + topicId;
                Cursor cursor = garvaTix.getReader().rawQuery(topicQuery, null);
                Topic topicRow;
                // The cursor is closed in both branches before the subject lookup.
                if (cursor.moveToFirst()) {
                    topicRow = GarvaTix.readTopic(cursor);
                    cursor.close();
                } else {
                    cursor.close();
                    topicRow = null;
                }
                QuestionBase subjectBase = garvaTix.findSubject(topicRow != null ? Long.valueOf(topicRow.subjectId) : null);
                if (subjectBase != null) {
                    subjectName = subjectBase.name;
                }
            }
        }
        subject.setText(subjectName);
        QuestionBase postQuestion = finalPost.question;
        String quizTextContent = null;
        if (postQuestion != null) {
            quizTextContent = postQuestion.text;
        }
        question.setText(quizTextContent);
        String topicPrefix = "Topic: ";
        Question topicQuestion = finalPost.question;
        QuestionBase topicBase = null;
        if (topicQuestion != null) {
            topicBase = topicQuestion.topic;
        }
        String topicName = topicBase != null ? topicBase.name : null;
        // A null topic name is concatenated as the text null, giving "Topic: null".
        String topicText = topicPrefix + topicName;
        topic.setText(topicText);
        Student student = finalPost.student;
        String name1 = student != null ? student.name : null;
        // With no student name, the trailing space in "Anonymous " produces "Anonymous  posted a
        // question" with a double space.
        String title = name1 != null ? name1 : "Anonymous ";
        String intonationText = title.concat(" posted a question");
        intro.setText(intonationText);
        // When randomInt(0, 2) returns 2, the intro is overwritten to say "shared" instead of
        // "posted".
        int introChoice = RandomUtil.randomInt(0, 2);
        if (introChoice == 2) {
            Student sharer = finalPost.student;
            String sharerName = sharer != null ? sharer.name : null;
            String sharerTitle = sharerName != null ? sharerName : "Anonymous ";
            String sharedText = sharerTitle.concat(" shared a question");
            intro.setText(sharedText);
        }
        // The ChoiceGroup is both added to the view and returned, so the caller gets the same
        // instance that is on screen.
        radioLayout.addView(questionTag);
        return questionTag;
    }
}
