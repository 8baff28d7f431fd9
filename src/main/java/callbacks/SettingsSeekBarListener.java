/*
 * Handles every progress change, whether it comes from the user or from code, by updating the
 * activity's valueText and saving the value under questionCountKey. Touch start and stop are
 * ignored.
 */
package callbacks;

import android.widget.SeekBar;

import ke.co.myfuture.activities.SettingsActivity;

/** The settings screen's question-count bar: shows the count and stores it as the quiz size. */
public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsActivity activity;

    public SettingsSeekBarListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Concatenating with "" makes the number text; passing the int straight to setText would
        // be taken as a string resource id.
        activity.valueText.setText("" + progress);
        // fromUser is not checked, so setProgress from code also saves. Dragging saves on every
        // step, and the last value wins.
        activity.settingsPreferences.saveInt(progress, activity.settingsPreferences.questionCountKey);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
