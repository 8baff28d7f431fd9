/*
 * Loads a saved quiz from the quiz database as a coroutine body that QuizView runs on the IO
 * dispatcher. invokeSuspend reads the quiz row for the id, then every saved question row for it.
 * It rebuilds each Question with its stored choice order and marks the choice that had been
 * selected. The result carries the score, overall count, subject id and question list. No step
 * suspends, so the body runs straight through and returns the result directly.
 */
package quiz2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function2;

import app.garvatix.QuizDatabase;
import app.settings.DatabaseProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import models.Choice;
import models.Question;
import models.QuizResult;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import text.StringFormat;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadQuizSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuizView quizView;
    public final long quizId;

    public LoadQuizSuspend(QuizView quizView, long quizId, Continuation completion) {
        super(2, completion);
        this.quizView = quizView;
        this.quizId = quizId;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Follows the coroutine lambda protocol: a fresh instance bound to the given continuation
        // runs the body, with Unit as the first resumption value.
        return ((LoadQuizSuspend)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the captured view and quiz id into the new instance. The incoming value is not
        // used.
        return new LoadQuizSuspend(this.quizView, this.quizId, completion);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(state);
        int column = 0;
        int percent = 0;
        Long subjectId = null;
        DatabaseProvider<QuizDatabase> provider = QuizDatabase.Companion;
        Context context = this.quizView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        QuizDatabase db = provider.getInstance(context);
        QuizResult result = new QuizResult();
        SQLiteDatabase database = db.getReader();
        String[] columns = QuizDatabase.QUIZ_COLUMNS;
        String[] selectionArgs = new String[1];
        long quizId = this.quizId;
        String id = String.valueOf(quizId);
        selectionArgs[0] = id;
        Cursor quizCursor = database.query("quiz_database", columns, "quizInId=?", selectionArgs, null, null, null);

        // If several quiz rows match, each later row overwrites the earlier values, so the last
        // one wins. With no row, the score stays 0, overall keeps the value new QuizResult() gave
        // it, and the subject id stays null.
        if (quizCursor.moveToFirst()) {
            do {
                column = quizCursor.getColumnIndex("quizInId");
                int quizInId = quizCursor.getInt(column);

                column = quizCursor.getColumnIndex("quizScore");
                 percent = quizCursor.getInt(column);

                column = quizCursor.getColumnIndex("quizOverall");
                int overAll = quizCursor.getInt(column);
                result.overall = overAll;

                String subjectIdColumn = "subject_id";
                column = quizCursor.getColumnIndex(subjectIdColumn);
                subjectId = quizCursor.getLong(column);


            } while (quizCursor.moveToNext());
        }

        ArrayList questions = new ArrayList();
        // Question rows for this quiz. Each holds a question id, the chosen choice id and a saved
        // choice order string.
        String questionsQuery = StringFormat.concat("SELECT * FROM question_table WHERE quizInId = ",this.quizId );
        database = db.getReader();
        quizCursor = database.rawQuery(questionsQuery, null);
        String countText = "COunt questions: " + quizCursor.getCount();
        System.out.println(countText);


        if (quizCursor.moveToFirst()) {
            do {

                String questionCol = "questionId";
                int columnIndex = quizCursor.getColumnIndex(questionCol);
                long questionId = quizCursor.getLong(columnIndex);

                String quizInIdCol  = "quizInId" ;
                columnIndex = quizCursor.getColumnIndex(quizInIdCol);
                int quizInId = quizCursor.getInt(columnIndex);

                String selectedIdCol = db.SELECTED_CHOICE_COLUMN ;
                columnIndex = quizCursor.getColumnIndex(selectedIdCol);
                long selectedId = quizCursor.getLong(columnIndex);

                // The full question with its choices comes from the settings store. When settings
                // are absent or the id is unknown, question is null and the checkNotNull below
                // throws, which ends the load.
                Question question = db.settings != null ? db.settings.getQuestion(questionId) : null;

                if (question != null ) {
                    int orderColumn = quizCursor.getColumnIndex(db.CHOICES_ORDER_COLUMN);
                    String order = quizCursor.getString(orderColumn);
                    question.selectedOrder = order;
                }


                String selectedIdText = StringFormat.concat("Selected Id: ",selectedId);
                System.out.println(selectedIdText);

                ArrayList choices= question != null ? question.getChoices() : null;
                Intrinsics.checkNotNull(choices);
             for (Choice choice: (ArrayList<Choice>) choices) {

                 // Matches choices by id. When selectedId matches no choice, none is checked; if
                 // several share the id, each is checked.
                 if (choice.id == selectedId) {
                     String checkText = "Is checked: " + selectedId;
                     System.out.println(checkText);
                     choice.checked = true;
                 }
             }

             questions.add(question);

            } while (quizCursor.moveToNext());
        }

        // Null when no quiz row was found; QuizView then keeps its current subject id.
        result.subjectId = subjectId;
        result.questions = questions;
        result.score = percent;
        return result;
    }
}
