/*
 * Hosts a ChatFragment for the group id in the launching intent's "groupId" extra and the current
 * student's id from StudentDatabase. When there is no current student, no fragment is added and
 * the frame stays empty.
 */
package ke.co.myfuture.activities;

import chat.ChatFragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.garvatix.StudentDatabase;

import models.Student;

import ke.co.myfuture.R;

public final class ChatActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.chat_activity);
        Bundle extras = this.getIntent().getExtras();
        // getExtras is used directly, so the intent must carry extras; if "groupId" is absent,
        // getLong returns 0.
        long groupId = extras.getLong("groupId");
        Student student = StudentDatabase.companion.getInstance(this).getCurrentStudent();
        ChatFragment fragment = student != null ? new ChatFragment(groupId, student.id) : null;
        if (fragment != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, fragment);
            fragmentTransaction.commit();
        }

    }
}
