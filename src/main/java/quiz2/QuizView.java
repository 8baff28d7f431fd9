/*
 * Builds and scores a quiz screen as a vertical stack of QuestionView items, one per Question.
 * Questions come from a constructor or from loadQuestions, which reads a saved quiz. setView then
 * works out a low-data flag from the current student's post counts and adds one numbered
 * QuestionView per question, counting from startNumber. calculateScore later sums each view's mark
 * and records on each Question the order its choices were shown in. questions, questionViews and
 * questionCount line up by position, so setView must run before calculateScore.
 */
package quiz2;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.QuizHolder;

import app.garvatix.QuizDatabase;
import app.garvatix.PostStore;
import app.settings.DatabaseProvider;
import app.settings.RemoteConfigHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;

import ke.co.myfuture.R;
import ke.co.myfuture.activities.ActivityQuiz;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import models.Choice;
import models.Question;
import models.QuizResult;
import models.Student;

import text.StringFormat;

public final class QuizView extends LinearLayout {

   public Activity activity;
   /**
    * Views built by setView, at the same positions as their questions.
    */
   public ArrayList questionViews = new ArrayList();

   /**
    * The number given to the next QuestionView. setView advances it and calculateScore resets it.
    */
   public int questionIndex;
   /**
    * How many questions setView builds and calculateScore marks. It is set together with
    * questions.
    */
   public int questionCount;
   public ArrayList questions;
   public boolean marking;

    public int score;
    public Date startTime;

    public int startNumber;
    public long subjectId;
    public long quizId;
    public boolean lowData;

    public boolean postable;

    public final long getQuizId() {
        return this.quizId;
    }

    public final int getScore() {
        return this.score;
    }


    /**
     * Returns the question count and throws if no question list has been set.
     */
    public final int getOverAll() {
        ArrayList points = this.questions;
        Intrinsics.checkNotNull(points);
        return points.size();
    }

    /**
     * Throws rather than returning null before an activity is set. Every constructor sets one.
     */
    public final Activity getActivity() {
        Activity activity = this.activity;
        if (this.activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        return activity;
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setBroken(boolean broken) { }

    public final void setPassage(boolean passage) {
    }

    /**
     * Also resets the running number, so views built afterwards start from this value.
     */
    public final void setStartNum(int number) {
        this.startNumber = number;
        this.questionIndex = this.startNumber;
    }

    public final long getSubjectId() {
        return this.subjectId;
    }

    public final void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Throws until a start time is set. Only the constructor taking a number and the one taking a
     * subject id set it.
     */
    public final Date getStartTime() {
        Date startTime = this.startTime;
        if (this.startTime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startTime");
        }

        return startTime;
    }

    public final void setStartTime(Date startTime) {
        Intrinsics.checkNotNullParameter(startTime, "<set-?>");
        this.startTime = startTime;
    }

    public final boolean getMarking() {
        return this.marking;
    }

    public final void setMarking(boolean marking) {
        this.marking = marking;
    }

    /**
     * Adds up each view's mark in order and returns the total, replacing any earlier score and
     * turning marking on. It needs one QuestionView per question at the same positions, so setView
     * must have run. No question in the list may be null.
     */
    public final int calculateScore() {
        this.score = 0;
        this.questionIndex = this.startNumber;
        this.marking = true;
        int i = 0;

        for(int count = this.questionCount; i < count; ++i) {
           this.score += ((QuestionView)this.questionViews.get(i)).mark();
           ArrayList questionList = this.questions;
           Question question = questionList != null ? (Question)questionList.get(i) : null;
           Intrinsics.checkNotNull(question);

           ((QuestionView)this.questionViews.get(i)).choiceGroup.getChoices();

            // comma-separated ids of the choices in their displayed order
            String order = "" ;
          // Joins the choice ids in displayed order: choices with ids 7, 3 and 9 give "7, 3, 9".
          for (Choice ch : (ArrayList<Choice>) ((QuestionView)this.questionViews.get(i)).choiceGroup.choices ) {
             long choiceId = ch.id ;
             DatabaseProvider store = QuizDatabase.Companion;
             if (order.length() == 0) {
                 order = String.valueOf(choiceId);
             } else {
                 order = order + ", " + choiceId;
             }


          }

           String result = StringFormat.concat("Order created: ", order);
           System.out.println(result);
           // Overwrites any order the question already had.
           question.selectedOrder = order;
        }

        return this.score;
    }

    public final ArrayList<QuestionView> getQuestionViews() {
        return this.questionViews;
    }

    public final void setQuestionViews(ArrayList<QuestionView> questionViews) {
        Intrinsics.checkNotNullParameter(questionViews, "<set-?>");
        this.questionViews = questionViews;
    }

    public final void setPostable(boolean postable) {
        this.postable = postable;
    }

    public final ArrayList<Question> getQuestions() {
        return this.questions;
    }

    /** The saved quiz's id (quiz_database.quizInId) once it is stored. */
    public final void setQuizInId(long quizInId) {
        this.quizId = quizInId;
    }

    /**
     * Shows a saved quiz for review: its questions with the answers chosen then, in their order, and
     * its score. The holder's activity gets the quiz's number of questions as saved.
     */
    public final void loadQuestions(long quizInId, QuizHolder holder) {
        QuizResult result;
        try {
            // runBlocking holds the calling thread until the IO load returns. An interrupt is
            // rethrown as an unchecked exception.
            result = (QuizResult) BuildersKt.runBlocking(Dispatchers.getIO(), new LoadQuizSuspend(this, quizInId, null));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        this.quizId = quizInId;
        this.questions = result.questions;
        // A quiz with no saved question rows gives an empty list and a count of zero.
        this.questionCount = result.questions.size();
        // Null only when no quiz row was found; in that case the current subject id is kept.
        if (result.subjectId != null) {
            this.subjectId = result.subjectId;
        }
        this.score = result.score;
        holder.activity.setTotalQuestions(result.overall);
        // Builds the views in view mode, which is passed to every QuestionView.
        this.setView(true);
    }

    /**
     * Starts with no questions, so setView adds nothing until loadQuestions supplies them.
     */
    public QuizView(Activity activity ) {
       super(activity);
       Intrinsics.checkNotNullParameter(activity, "activity");

        this.setActivity(activity);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(this.getResources().getColor(R.color.black));
       this.setPadding(0,0,0,40);
       this.setStartNum(1);
    }


    public QuizView(FragmentActivity activity, ArrayList questions) {
       super(activity);
       Intrinsics.checkNotNullParameter(activity, "activity");
       Intrinsics.checkNotNullParameter(questions, "questions");

        this.setActivity(activity);
        super.setOrientation(VERTICAL);
        this.setStartNum(1);
        this.setBackgroundColor(this.getResources().getColor(R.color.black));
        this.questions = questions;
        this.questionCount = questions.size();
    }


    /**
     * Same as the two-argument constructor, except that it also stamps the start time.
     */
    public QuizView(FragmentActivity context, ArrayList questions, int number) {
       super(context);
       Intrinsics.checkNotNullParameter(context, "context");
       Intrinsics.checkNotNullParameter(questions, "questions");

       this.setActivity(context);
       super.setOrientation(VERTICAL);
       this.setStartNum(1);
       this.setBackgroundColor(this.getResources().getColor(R.color.black));
       this.questions = questions;
       this.questionCount = questions.size();
       this.setStartTime(new Date());
    }

    /**
     * Also keeps the subject id and stamps the start time.
     */
    public QuizView(ActivityQuiz activity, long subjectId, ArrayList questions) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.setActivity(activity);
        this.setOrientation(VERTICAL);
        this.setStartNum(1);
        this.setBackgroundColor(this.getResources().getColor(R.color.black));
        this.questions = questions;
        this.questionCount = questions.size();
        this.subjectId = subjectId;
        this.setStartTime(new Date());
    }

   /**
    * Builds one QuestionView per question, passing each the shared report store, the postable and
    * low-data flags, and viewMode. Calling it again appends another full set of views, numbered on
    * from where the last set ended.
    */
   public final void setView(boolean viewMode) {

       RemoteConfigHelper provider = PostStore.defaults;
       Context context = this.getContext();
       Intrinsics.checkNotNullExpressionValue(context, "context");
       PostStore db = provider.getReportDb(context);
       Student student = db.getCurrentPupil();
       boolean lowData;
       // No current student gives false, and two or more own posts give true. Otherwise it is true
       // when own posts are at least a quarter of all posts, using integer division. With 1 own
       // post among 10, 10 / 4 = 2 and 1 >= 2 is false; with 0 own posts among 3, 3 / 4 = 0 and
       // the result is true.
       if (student != null) {
           long studentId = student.id;
           String countQuery = "SELECT COUNT(" + db.inIdColumn + ") AS count FROM " + db.myPostTable + " WHERE student_id = " + studentId;
           SQLiteDatabase reader = db.reader;
           if (reader == null) {
               Intrinsics.throwUninitializedPropertyAccessException("reader");
           }

           Cursor cursor = reader.rawQuery(countQuery, null);
           // A COUNT query yields exactly one row, so moveToFirst lands on it.
           cursor.moveToFirst();
           int myPostCount = cursor.getInt(cursor.getColumnIndex("count"));
           cursor.close();
           if (myPostCount < 2) {
               String totalQuery = "SELECT COUNT(" + db.postIdColumn + ") AS count FROM " + db.postTable;
               reader = db.reader;
               if (reader == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("reader");
               }

               cursor = reader.rawQuery(totalQuery, null);
               cursor.moveToFirst();
               int postCount = cursor.getInt(cursor.getColumnIndex("count"));
               cursor.close();
               lowData = myPostCount >= postCount / 4;
           } else {
               lowData = true;
           }
       } else {
           lowData = false;
       }

       this.lowData = lowData;
       String countText = "Number of questions: " + this.questionCount;
       System.out.println(countText);
       ArrayList allQuestions = this.questions;
       System.out.println(allQuestions);

        int i = 0;

        for(int count = this.questionCount; i < count; ++i) {
            Activity activity = this.getActivity();
            // Numbers continue from questionIndex, which starts at startNumber.
            int number = this.questionIndex++;
            ArrayList questionList = this.questions;
            Intrinsics.checkNotNull(questionList);
            Object question = questionList.get(i);
            Intrinsics.checkNotNullExpressionValue(question, "questions!![j]");
            QuestionView quest = new QuestionView(activity, number, (Question)question, this.postable, this.lowData, db, viewMode);
            this.addView(quest);
            this.questionViews.add(quest);
        }

   }


}
