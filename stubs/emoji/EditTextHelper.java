package emoji;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

/**
 * Stand-in for emoji2's EmojiEditTextHelper and its private helper under the names app.core2.TaggedHolder
 * calls; they hand on to the real EmojiEditTextHelper, made as AppCompat makes it.
 */
public final class EditTextHelper {
    public final Helper helper;

    public EditTextHelper(EditText editText) {
        this.helper = new Helper(new EmojiEditTextHelper(editText, false));
    }

    public static final class Helper {
        private final EmojiEditTextHelper real;

        Helper(EmojiEditTextHelper real) {
            this.real = real;
        }

        public KeyListener wrapKeyListener(KeyListener keyListener) {
            return real.getKeyListener(keyListener);
        }

        public void setEnabled(boolean enabled) {
            real.setEnabled(enabled);
        }

        public InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            return real.onCreateInputConnection(inputConnection, editorInfo);
        }
    }
}
