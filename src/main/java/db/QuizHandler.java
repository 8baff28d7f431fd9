/*
 * Applies quiz updates on a looper thread. Kind 0 consumes the countdown messages from a
 * BackgroundTask: a negative arg1 means time is up and the answer is checked, otherwise the
 * remaining seconds are shown and, in the last ten, spoken. Any other kind sets up the next
 * question: it rebuilds the choice buttons from quiz.options and updates the question and score
 * text. It then replaces the running countdown with a new one that reports to a kind-0 handler on
 * the same looper, and speaks the prompt.
 */
package db;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ke.co.myfuture.R;

import kotlin.jvm.internal.Intrinsics;
import quiz2.ChoiceGroup;

import java.util.ArrayList;

public final class QuizHandler extends Handler {
    public final int kind;
    public final DictationQuiz quiz;

    public QuizHandler(DictationQuiz quiz, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.quiz = quiz;
    }


    public void handleMessage(Message msg) {
        int type = this.kind;
        DictationQuiz quiz = this.quiz;

        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                // BackgroundTask sends -3 when timeLeft reaches 0 and 1 for each tick.
                if (msg.arg1 < 0 ) {
                    TextView timerView = quiz.timerView;
                    // The throw call never returns, so timerView is non-null past this check.
                    if (timerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtTime");
                    }
                    timerView.setText("---Answer---");
                    quiz.checkAnswer();
                } else {
                    TextView timerView = quiz.timerView;
                    if (timerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtTime");
                    }
                    StringBuilder sb = new StringBuilder();
                    timerView.setText(sb.append(quiz.timeLeft).append(" sec remaining...").toString());
                    TextToSpeech speech = this.quiz.speech;
                    // A number is spoken only while speech is idle, at most 10 seconds remain and
                    // the question is unanswered, so a tick that arrives during speech is shown
                    // but not said.
                    if (speech != null && !speech.isSpeaking())
                        if (this.quiz.timeLeft <= 10 && !this.quiz.answered) {
                            this.quiz.speak("" + this.quiz.timeLeft);
                        }
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(msg, "msg");
                BackgroundTask thread;

                ArrayList options = quiz.options;
                Intrinsics.checkNotNull(options);
                quiz.currentQuestion = new ChoiceGroup(quiz.activity, options);
                quiz.currentQuestion.shuffleChoices();
                ChoiceGroup currentQuestion = quiz.currentQuestion;
                Intrinsics.checkNotNull(currentQuestion);
                currentQuestion.addButtons();
                ViewGroup optionGroup = quiz.optionGroup;
                if (optionGroup == null) Intrinsics.throwUninitializedPropertyAccessException("linearLayout");
                optionGroup.removeAllViews();

                TextView questionView = quiz.questionView;
                if (questionView == null) Intrinsics.throwUninitializedPropertyAccessException("txtQuestion");
                questionView.setText(quiz.meaning);
                optionGroup.addView(quiz.currentQuestion, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView questionText = (TextView) quiz.getView().findViewById(R.id.txtQuestion);

                questionText.setText(quiz.meaning);
                questionText.setTextColor(Color.BLACK);

                // The count rises before scoring, so the new question counts as asked: score 2 and
                // n 3 give 200 / 3 = 66 in integer arithmetic.
                int n = quiz.totalQuestions + 1;
                quiz.totalQuestions = n;
                TextView scoreView = quiz.txtScore;
                if (scoreView == null) Intrinsics.throwUninitializedPropertyAccessException("txtScore");

                quiz.percent = 100 * quiz.score / n;
                scoreView.setText("Score: " + quiz.score + "/" + n + ", " + quiz.percent + '%');
                // This handler runs on its own looper's thread, so myLooper returns that looper
                // and the new countdown's ticks arrive on the same thread.
                Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                if (quiz.player != null) quiz.player.interrupt(); // the last question's countdown stops, or two would count down
                quiz.player = new BackgroundTask(quiz, new QuizHandler(quiz, looper, 0), 0);
                thread = quiz.player;
                thread.start();

                TextToSpeech speech = quiz.speech;
                // QUEUE_FLUSH drops any pending utterance, such as a countdown number, before the
                // prompt is spoken.
                if (speech != null) speech.speak(quiz.prompt, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
