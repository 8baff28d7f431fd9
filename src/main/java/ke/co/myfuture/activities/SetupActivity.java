/*
 * Seeds the local store from JSON files bundled as raw resources and shows progress on screen.
 * onCreate reads curriculums, levels, subjects and subject-level links in that fixed order. Each
 * one goes through readStream into a JSONObject and then to a ResponseImporter save call, and each
 * save that returns true appends a status line and redraws. Topics are then passed, with a
 * MessageHandler bound to the calling thread's looper, to a SyncThread that is started and not
 * waited on. statusText and detailText hold the shown text, and updateMessage writes them to the
 * TextView.
 */
package ke.co.myfuture.activities;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MessageHandler;
import app.garvatix.GarvaTix;
import app.sync2.ResponseImporter;
import app.sync2.SyncThread;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.text.StringsKt;

import ke.co.myfuture.R;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringFormat;

public final class SetupActivity extends AppCompatActivity {

    /**
     * Bound in onCreate before any updateMessage call; updateMessage throws if it is still null.
     */
    public TextView messageTextView;

    /**
     * Grows by one line per finished setup step; it starts with a tab and the heading.
     */
    public String statusText = "\tSETTING UP";
    /**
     * Shown on its own indented line below statusText; this class never changes it, so it stays
     * empty unless other code assigns it.
     */
    public String detailText = "";

    /**
     * Reads the whole stream into memory in 1024-byte chunks and returns it as text decoded with
     * the platform default charset, then removes spaces that touch a quote character.
     */
    public static String readStream(InputStream is) {

        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i;
        byte[] contents = new byte[1024];

        try {
            while ((i = is.read(contents)) != -1) {
                bo.write(contents, 0, i);
            }

            bo.close();
            is.close();
        } catch (IOException e) {
            // Keep whatever was read so far
        }
        String jsonResult = bo.toString();

        // Strip spaces next to quote characters
        while(StringsKt.contains(jsonResult,"\" ", false) || StringsKt.contains(jsonResult," \"", false)){

            // Each pass removes one space on each side of every quote, so the loop repeats until
            // none remain. For example, '"a" : "b"' becomes '"a":"b"' in one pass, but '"a"  :'
            // with two spaces needs two passes. Spaces inside string values that touch a quote are
            // removed too, so '"x "' becomes '"x"'.
            jsonResult =    StringsKt .replace(
                                StringsKt .replace(jsonResult,
                                    "\" ",
                                        "\"", false),
                        " \"","\"", false);

        }

        return jsonResult;
    }

    /**
     * Created in onCreate from the GarvaTix instance and reused for every import step.
     */
    public ResponseImporter syncContent;

    /**
     * Any JSONException from parsing a resource is rethrown unchecked through sneakyThrow. A
     * malformed file therefore ends onCreate with that exception, and the later steps do not run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.setup_activity);

            View messagesView = findViewById(R.id.messages);

            // Throws if findViewById returned null, and the message names the expression.
            Intrinsics.checkNotNullExpressionValue(messagesView, "findViewById(R.id.messages)");
            this.messageTextView = (TextView) messagesView;

            GarvaTix store = GarvaTix.getInstance(this);
            this.syncContent = new ResponseImporter(store);

            InputStream is = getResources().openRawResource(R.raw.curriculums);
            Intrinsics.checkNotNullExpressionValue(is, "resources.openRawResource(R.raw.curriculums)");
            String curriculumsString = readStream(is);
            ResponseImporter sync = this.syncContent;
            if (sync == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syncContent");
                throw null;
            }

            // A false return only skips the status line; the later steps still run.
            if (sync.saveCurriculums(new JSONObject(curriculumsString))) {

                this.statusText = StringFormat.concat(this.statusText, "\n-Curriculums have been setup: CBC  ");
                this.updateMessage();
            }

            InputStream is1 = getResources().openRawResource(R.raw.levels);
            Intrinsics.checkNotNullExpressionValue(is1, "resources.openRawResource(R.raw.levels)");
            String levelsString = readStream(is1);
            ResponseImporter levelImporter = this.syncContent;
            if (levelImporter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syncContent");
                throw null;
            }
            if (levelImporter.saveLevels(new JSONObject(levelsString))) {
                this.statusText = StringFormat.concat(this.statusText, "\n-Class levels have been setup");
                this.updateMessage();
            }

            InputStream is2 = getResources().openRawResource(R.raw.subjects);
            Intrinsics.checkNotNullExpressionValue(is2, "resources.openRawResource(R.raw.subjects)");
            String subjectsString = readStream(is2);
            ResponseImporter subjectImporter = this.syncContent;
            if (subjectImporter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syncContent");
                throw null;
            }
            if (subjectImporter.saveSubjects(new JSONObject(subjectsString))) {
                this.statusText = StringFormat.concat(this.statusText, "\n-Subjects have been setup");
                this.updateMessage();
            }

            InputStream is3 = getResources().openRawResource(R.raw.subject_level);
            Intrinsics.checkNotNullExpressionValue(is3, "resources.openRawResource(R.raw.subject_level)");
            String subjectLevelsString = readStream(is3);
            ResponseImporter subjectLevelImporter = this.syncContent;
            if (subjectLevelImporter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syncContent");
                throw null;
            }
            if (subjectLevelImporter.saveSubjectLevels(new JSONObject(subjectLevelsString))) {

                this.statusText = StringFormat.concat(this.statusText,"\n-Subject and Class Level relationships have been setup");
                this.updateMessage();
            }

            // Appended before the topic import starts, so it stays on screen while the SyncThread
            // works.
            this.statusText = StringFormat.concat(this.statusText,"\n\n.....Setting up topics and subtopics");
            this.updateMessage();

            // onCreate runs on the main thread, which has a looper, so the handler is bound to the
            // main thread's looper.
            Looper myLooper = Looper.myLooper();
            Intrinsics.checkNotNull(myLooper);
            final MessageHandler messageHandler = new MessageHandler(this, myLooper, 4);

            InputStream is4 = getResources().openRawResource(R.raw.topics);
            Intrinsics.checkNotNullExpressionValue(is4, "resources.openRawResource(R.raw.topics)");
            String topicsString = readStream(is4);
            ResponseImporter topicImporter = this.syncContent;
            if (topicImporter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syncContent");
                throw null;
            }

            // Topics are the only data not saved directly here. The SyncThread receives the
            // importer, the parsed JSON and the handler, and onCreate returns without waiting for
            // it.
            new SyncThread(topicImporter, new JSONObject(topicsString), messageHandler, 1).start();
        } catch (JSONException e) {
            // sneakyThrow has a return type only so this line can be written as a throw; the
            // method itself always throws.
            throw sneakyThrow(e);
        }
    }

    /**
     * Redraws from the current statusText and detailText; every save step calls this after it
     * changes statusText.
     */
    public final void updateMessage() {
        TextView textView = this.messageTextView;
        if (textView != null) {
            textView.setText(this.statusText + "\n\t\t\t" + this.detailText);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("messageTextView");
            throw null;
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the original checked
        // exception propagates unchanged.
        throw (T) thrown;
    }
}
