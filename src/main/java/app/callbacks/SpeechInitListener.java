/*
 * Configures a text-to-speech engine once it finishes starting. Action 0 treats the target as a
 * quiz activity, and any other value treats it as a sound games fragment. The engine is read back
 * from the target, so it must already be stored there when onInit runs.
 */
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

                // On an error status nothing is configured or spoken; otherwise QUEUE_FLUSH drops
                // anything already queued before the greeting plays at rate 0.8.
                if (status != TextToSpeech.ERROR) {
                    quiz.getTextToSpeech().setLanguage(Locale.ENGLISH);
                    quiz.getTextToSpeech().setSpeechRate(0.8f);
                    quiz.getTextToSpeech().speak("Do your level best.", TextToSpeech.QUEUE_FLUSH, null);
                }
                return;
            default:
                final SoundGamesFragment fragment = (SoundGamesFragment) this.target;

                // The fragment's engine only gets English, a slower 0.6 rate and a higher 1.2
                // pitch; nothing is spoken here.
                if (status != TextToSpeech.ERROR) {
                    fragment.getTts().setLanguage(Locale.ENGLISH);
                    fragment.getTts().setSpeechRate(0.6f);
                    fragment.getTts().setPitch(1.2f);
                }
        }
    }
}
