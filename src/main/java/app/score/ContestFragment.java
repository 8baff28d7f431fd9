/*
 * Builds the contest screen for the current student. It inflates the layout, reads the current
 * student from the student database and sets up the create button. It warns when contest attempts
 * are still pending and the device has no connection. For a registered student it starts a
 * background task with a handler bound to this thread's looper. The fields are public, and the
 * listener, handler and task each receive this fragment.
 */
package app.score;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import app.settings.DatabaseProvider;
import app.garvatix.ContestDatabase;
import app.garvatix.StudentDatabase;
import app.callbacks.NotificationPermissionCallback;
import app.ui.MessageHandler;
import app.textfield.ActivityClickListener;
import models.Student;
import db.BackgroundTask;
import validation.RandomUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contest screen for the current student; warns when an attempted contest is still unsubmitted.
 */
public final class ContestFragment extends androidx.fragment.app.Fragment {

    public static final int REQUEST_CODE = 0;
    public LinearLayout registerLayout;
    /**
     * Null when no current student exists; this changes the button text and skips the background
     * task.
     */
    public Student student;
    public ArrayList contestList;
    public LinearLayout carrierLayout;
    public NotificationPermissionCallback permissionCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with a null parent, so no layout params from the container are
        // applied to the root view.
        View view = LayoutInflater.from(getActivity()).inflate(ke.co.myfuture.R.layout.contest_fragment, null);
        ContestDatabase pendingDatabase = ContestDatabase.provider.getInstance(requireActivity());
        student = StudentDatabase.companion.getInstance(requireContext()).getCurrentStudent();
        Student current = student;
        // With no current student the concatenation shows "Student Id null".
        Toast.makeText(getActivity(), "Student Id " + (current != null ? Long.valueOf(current.id) : null), Toast.LENGTH_LONG).show();
        Button createButton = (Button) view.findViewById(ke.co.myfuture.R.id.create);
        carrierLayout = (LinearLayout) view.findViewById(ke.co.myfuture.R.id.carrier);
        if (student == null) {
            createButton.setText("Register to be able to participate in contests");
        }
        // The same listener is set whether or not a student exists; only the button text differs.
        createButton.setOnClickListener(new ActivityClickListener(this, 11));
        // The alert needs both conditions: pending attempts exist and there is no connection.
        // Being online with pending attempts shows nothing.
        if (pendingDatabase.hasPendingAttempts() && !RandomUtil.isConnected(requireActivity())) {
            DatabaseProvider.showAlert(requireActivity(), "Some contest Not Submitted","Please connect to internet for the contest you attempted to get submitted online");
        }
        if (student != null) {
            // onCreateView runs on the main thread, which has a looper; from a thread without one,
            // myLooper returns null and checkNotNull throws.
            Looper looper = Looper.myLooper();
            Intrinsics.checkNotNull(looper);
            // A handler on this looper runs its messages on the UI thread. It is handed to the
            // task started next.
            MessageHandler contestDialogHandler = new MessageHandler(this, looper, 6);
            new BackgroundTask(this, contestDialogHandler, 1).start();
        }
        return view;
    }


}
