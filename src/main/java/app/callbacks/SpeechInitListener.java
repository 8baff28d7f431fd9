package app.callbacks;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import ke.co.myfuture.activities.ActivityQuiz;
import app.score.SoundGamesFragment;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {

    public final int action;
    public final Object target;

    public SpeechInitListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onInit(final int status) {
        switch (this.action) {
            case 0:
                final ActivityQuiz quiz = (ActivityQuiz) this.target;

                if (status != TextToSpeech.ERROR) {
                    quiz.speaker.setLanguage(Locale.ENGLISH);
                    quiz.speaker.setSpeechRate(0.8f);
                    quiz.speaker.speak("Do your level best.", TextToSpeech.QUEUE_FLUSH, null);
                }
                return;
            default:
                final SoundGamesFragment fragment = (SoundGamesFragment) this.target;

                if (status != TextToSpeech.ERROR) {
                    fragment.readWP.setLanguage(Locale.ENGLISH);
                    fragment.readWP.setSpeechRate(0.6f);
                    fragment.readWP.setPitch(1.2f);
                }
        }
    }
}
