/*
 * Keeps the question-count seek bar on multiples of five, with five as the lowest value. On every
 * change it shows the value in a text view and writes it to the fragment's settings preferences.
 * The touch-tracking callbacks only check their argument.
 */
package app.score;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import app.prefs.SettingsPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ExamSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final TextView valueView;
    public final SoundGamesFragment fragment;

    public ExamSeekBarListener(TextView valueView, SoundGamesFragment fragment) {


        this.valueView = valueView;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");

        // The progress argument is replaced by the bar's current value.
        progress = seekBar.getProgress();
        // Rounds to the nearest multiple of five. For example 12 gives 2.4, rounds to 2 and yields
        // 10. 13 gives 2.6, rounds to 3 and yields 15. 2 gives 0.4, rounds to 0, and is then
        // raised to 5 below.
        progress = Math.round(progress / 5f) * 5;
        if (progress == 0){
            progress = 5;
        }
        // Setting the snapped value calls this listener again only if the value changed. On that
        // pass the value is already a multiple of five and maps to itself, so it settles.
        seekBar.setProgress(progress);
        TextView valueView = this.valueView;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(progress);
        valueView.setText(stringBuilder.toString());

        // Written on every change, including each step of a drag, with a commit made on the UI
        // thread.
        SettingsPreferences settings = this.fragment.settings;
        if (settings != null) {
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putInt(settings.questionCountKey, progress);
            editor.commit();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

}
