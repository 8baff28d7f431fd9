/*
 * Handles the confirm click of the question-count dialog. It dismisses the dialog held by the
 * fragment and stores the checkbox state under the settings' skip-count key. It then starts a
 * topic or subject quiz with false, chosen by a flag fixed when the listener was built.
 */
package app.score;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import app.prefs.SettingsPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmListener implements View.OnClickListener {
    public final SoundGamesFragment fragment;
    public final CheckBox checkBox;
    public final boolean useTopic;
    public DialogConfirmListener(SoundGamesFragment fragment, CheckBox checkBox, boolean useTopic){
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.useTopic = useTopic;

    }
    @Override
    public final void onClick(View view) {
        SoundGamesFragment gamesFragment= fragment;
        CheckBox box = checkBox;
        boolean topic = useTopic;
        // A null fragment or checkbox throws NullPointerException here, before the dialog is
        // touched.
        Intrinsics.checkNotNullParameter(gamesFragment, "this$0");
        Intrinsics.checkNotNullParameter(box, "$checkBox");

        Dialog dialog = gamesFragment.questionCountDialog;
        // questionCountDialog must be set before this click. If it is null the check throws, and
        // nothing is saved and no quiz starts.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        boolean isChecked = box.isChecked();
        SettingsPreferences settings = gamesFragment.settings;
        // With no settings object the checkbox choice is not stored, but the quiz still starts.
        if (settings != null) {
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putBoolean(settings.skipCountKey, isChecked);
            // commit writes on this thread before returning, so the value is stored before the
            // quiz start call below.
            editor.commit();
        }

        if (topic){
            gamesFragment.startTopicQuiz(false);
            return;
        }
        else{
            gamesFragment.startSubjectQuiz(false);
            return;
        }
    }

}
