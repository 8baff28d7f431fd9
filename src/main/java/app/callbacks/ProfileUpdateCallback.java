/*
 * Handles the two server calls of the parent profile screen, picked by mode: 0 loads the account
 * and any other value saves it. A network error only shows a toast worded for the mode. A
 * successful load writes the account's id and e-mail onto the activity and fills the name, phone
 * and county fields. Only after that does the save button get its listener, so a save always
 * starts from a loaded account.
 */
package app.callbacks;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import app.sync.ResponseHandler;
import app.textfield.ActivityClickListener;
import quiz2.ScoreToast;

import ke.co.myfuture.R;
import ke.co.myfuture.activities.ProfileActivity;

/**
 * The parent profile screen's requests. Mode 0: the account read by e-mail fills the form of
 * client_profile and wires its save button (ActivityClickListener kind 8). Mode 1: the answer to
 * the profile update.
 */
public final class ProfileUpdateCallback implements ResponseHandler {
    public final int mode;
    public final ProfileActivity activity;

    public ProfileUpdateCallback(ProfileActivity profileActivity, int mode) {
        this.mode = mode;
        this.activity = profileActivity;
    }

    @Override
    public void onError(VolleyError error) {
        ScoreToast toast = new ScoreToast(activity);
        switch (mode) {
            case 0:
                toast.setMessage("Could not load your profile");
                break;
            default:
                toast.setMessage("Could not update your profile");
                break;
        }
        toast.show();
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (mode) {
            case 0: {
                // A status of 400 or more in the body ends the load with the server's message, or
                // a fixed one; getInt throws JSONException when statusCode is missing.
                if (response.getInt("statusCode") >= 400) {
                    ScoreToast toast = new ScoreToast(activity);
                    toast.setMessage(response.optString("message", "Could not load your profile"));
                    toast.show();
                    return;
                }
                JSONObject user = response.getJSONObject("entity");
                activity.userId = user.getLong("id");
                activity.userEmail = user.getString("email");
                ((EditText) activity.findViewById(R.id.firstName)).setText(user.optString("firstName", ""));
                ((EditText) activity.findViewById(R.id.lastName)).setText(user.optString("lastName", ""));
                ((EditText) activity.findViewById(R.id.phoneNumber)).setText(user.optString("phoneNumber", ""));

                // The county list, with the account's county selected.
                String county = user.optString("county", "");
                String[] counties = activity.getResources().getStringArray(R.array.counties);
                // Matching ignores case and the last match wins; with no match, including an empty
                // county, index stays 0 and the first county is shown.
                int index = 0;
                for (int i = 0; i < counties.length; i++) {
                    if (counties[i].equalsIgnoreCase(county)) index = i;
                }
                Spinner countySpinner = (Spinner) activity.findViewById(R.id.county);
                countySpinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, counties));
                countySpinner.setSelection(index);

                View save = activity.findViewById(R.id.save);
                save.setOnClickListener(new ActivityClickListener(activity, 8));
                return;
            }
            // Any mode other than 0 lands here. The body's statusCode is not read, so whatever
            // message the server sends is shown, or "Profile updated" when it sends none.
            default: {
                ScoreToast toast = new ScoreToast(activity);
                toast.setMessage(response.optString("message", "Profile updated"));
                toast.show();
                return;
            }
        }
    }
}
