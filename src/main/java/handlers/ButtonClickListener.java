/*
 * One click listener serves two screens, chosen by kind, and keeps its screen in an untyped field.
 * For feedback, onClick saves the text as a draft, posts it with the install id and the current
 * student's id, and registers itself as the request's callback. onResponse then stores the
 * returned group id, clears the draft, adds the group to the chat's grouptable and offers a
 * rating, while onError only shows a toast.
 */
package handlers;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;

import app.callbacks.RateAppClickListener;
import app.garvatix.StudentDatabase;
import app.prefs.InstallPreferences;
import app.sync.ApiRequest;
import app.sync.ResponseHandler;

import chat.ChatDatabase;

import db.VerseDialog;

import ke.co.myfuture.activities.FeedbackActivity;

import models.Student;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buttons by kind. 5: FeedbackActivity's submit sends the feedback to the chat server, which opens
 * a chat group for it; the group is kept in the "feedback" prefs (FeedbackActivity then opens that
 * chat) and in the chat's groups, and a rating is offered. Until the server has it, the text stays there as the draft.
 * 6: VerseDialog's "another" shows another verse.
 */
public final class ButtonClickListener implements View.OnClickListener, ResponseHandler {
    /**
     * Cast according to kind: a FeedbackActivity for 5 and in both callbacks, a VerseDialog for 6.
     */
    public final Object activity;
    public final int kind;

    public ButtonClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                FeedbackActivity feedback = (FeedbackActivity) activity;
                String text = feedback.input.getText().toString();
                // Saved before sending, so the text survives a failed request; only onResponse
                // removes it.
                feedback.prefs.edit().putString("feedback", text).apply();
                Student student = StudentDatabase.companion.getInstance(feedback).getCurrentStudent();
                try {
                    JSONObject body = new JSONObject();
                    body.put("install", InstallPreferences.helper.getInstallId(feedback));
                    // Sends 0 as the sender when there is no current student.
                    body.put("sender", student != null ? student.id : 0L);
                    body.put("message", text);
                    ApiRequest request = new ApiRequest("https://api.chat.example/chat/groups/feedback.php", body, feedback);
                    // Routes the reply to this object's onResponse and onError.
                    request.callback = this;
                    request.send(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6:
                ((VerseDialog) activity).showVerse();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        FeedbackActivity feedback = (FeedbackActivity) activity;
        long groupId = response.getLong("group_id");
        // A single edit stores the group id and drops the draft in one apply.
        feedback.prefs.edit().putLong("groupId", groupId).remove("feedback").apply();
        // the chat sync receives only the groups it knows
        ContentValues group = new ContentValues();
        group.put("groupId", groupId);
        group.put("groupName", "Feedback");
        group.put("groupType", "feedback");
        group.put("groupDescription", "Your feedback and our answers");
        // REPLACE overwrites a row that conflicts on its key, so resubmitted feedback into the
        // same group leaves a single row.
        ChatDatabase.helperFactory.getInstance(feedback).writeDb.insertWithOnConflict("grouptable", null, group, SQLiteDatabase.CONFLICT_REPLACE);
        new AlertDialog.Builder(feedback)
                .setMessage("Thank you for your feedback. We will answer you in the feedback chat.\nKindly also rate us on Play Store.")
                .setPositiveButton("Rate us", new RateAppClickListener(this, 0))
                .setNegativeButton("Later", null)
                .show();
    }

    @Override
    public final void onError(VolleyError error) {
        // The draft saved in onClick remains in prefs for a retry.
        Toast.makeText((FeedbackActivity) activity, "Feedback not sent. Check your connection and try again.", Toast.LENGTH_LONG).show();
    }
}
