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

import format.SqlFormat;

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
        return ((LoadQuizSuspend)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadQuizSuspend cont = new LoadQuizSuspend(this.quizView, this.quizId, completion);
        return cont;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(state);
        int subId = 0;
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
        Cursor quizCursor = database.query("quiz_database", columns, "quizInId=?", selectionArgs, (String)null, (String)null, (String)null);

        if (quizCursor.moveToFirst()) {
            do {
                subId = quizCursor.getColumnIndex("quizInId");
                int quizInId = quizCursor.getInt(subId);

                subId = quizCursor.getColumnIndex("quizScore");
                 percent = quizCursor.getInt(subId);

                subId = quizCursor.getColumnIndex("quizOverall");
                int overAll = quizCursor.getInt(subId);
                result.overall = overAll;

                String subIdCol = "subject_id";
                subId = quizCursor.getColumnIndex(subIdCol);
                subjectId = quizCursor.getLong(subId);


            } while (quizCursor.moveToNext());
        }

        ArrayList dbq = new ArrayList();
        String joiningQuery = SqlFormat.appendLong("SELECT * FROM question_table WHERE quizInId = ",this.quizId );
        database = db.getReader();
        quizCursor = database.rawQuery(joiningQuery, (String[])null);
        String countText = "COunt questions: " + quizCursor.getCount();
        System.out.println(countText);


        if (quizCursor.moveToFirst()) {
            do {

                String questionCol = "questionId";
                int quesIdIndex = quizCursor.getColumnIndex(questionCol);
                long questionId = quizCursor.getLong(quesIdIndex);

                String quizInIdCol  = "quizInId" ;
                quesIdIndex = quizCursor.getColumnIndex(quizInIdCol);
                int minid = quizCursor.getInt(quesIdIndex);

                String selectedIdCol = db.SELECTED_CHOICE_COLUMN ;
                quesIdIndex = quizCursor.getColumnIndex(selectedIdCol);
                long selectedId = quizCursor.getLong(quesIdIndex);

                Question question = db.settings != null ? db.settings.getQuestion(questionId) : null;

                if (question != null ) {
                    int selCol = quizCursor.getColumnIndex(db.CHOICES_ORDER_COLUMN);
                    String selOrder = quizCursor.getString(selCol);
                    question.selectedOrder = selOrder;
                }


                String selectedIdText = SqlFormat.appendLong("Selected Id: ",selectedId);
                System.out.println(selectedIdText);

                ArrayList choices= question != null ? question.getChoices() : null;
                Intrinsics.checkNotNull(choices);
             for (Choice choice: (ArrayList<Choice>) choices) {

                 if (choice.id == selectedId) {
                     String checkText = "Is checked: " + selectedId;
                     System.out.println(checkText);
                     choice.checked = true;
                 }
             }

             dbq.add(question);

            } while (quizCursor.moveToNext());
        }

        result.subjectId = subjectId;
        result.questions = dbq;
        result.score = percent;
        return result;
    }
}
