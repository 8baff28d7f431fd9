/*
 * Shows a feedback form, or forwards to ChatActivity once a feedback chat group id is stored. Both
 * values come from the private "feedback" preferences file. The form is pre-filled with any saved
 * "feedback" text, and its submit button gets a ButtonClickListener.
 */
package ke.co.myfuture.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import handlers.ButtonClickListener;

import ke.co.myfuture.R;

public class FeedbackActivity extends AppCompatActivity {

    public EditText input;
    public SharedPreferences prefs;
    public String feedbackText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = this.getSharedPreferences("feedback", MODE_PRIVATE);
        // The default -1 means no group is stored; any other stored value, even 0, leads to the
        // chat.
        long groupId = prefs.getLong("groupId", -1);

        // once a feedback chat group exists, open it instead of the form
        if(groupId == -1) {
            feedbackText = prefs.getString("feedback", "");
            this.setContentView(R.layout.feedback_activity);
            this.input = this.findViewById(R.id.input);
            input.setText(feedbackText);
            ((Button) this.findViewById(R.id.submit)).setOnClickListener(new ButtonClickListener(this, 5));
        } else {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
            // Calling finish keeps this redirect screen off the back stack.
            finish();
        }
    }
}
