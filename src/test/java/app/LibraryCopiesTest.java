/*
 * Robolectric tests that pin four helpers to exact outputs: stack-trace compression, frame-timed
 * animation, alert button dispatch and a persistent vector's trie iterator. Each test builds tiny
 * inputs by hand and compares the results element by element.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.Button;

import animation.FrameAnimator;
import app.auth.StackTraceCompressor;
import app.persistent.list.TrieIterator;
import app.ui.AlertParams;
import app.ui.DialogHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    /**
     * Frames differ only by method name, so whether two frames count as equal depends on that name
     * alone.
     */
    private static StackTraceElement frame(String method) {
        return new StackTraceElement("C", method, "C.java", 1);
    }

    // Repeated runs of frames fold into one; the middle-out mode keeps both ends of a long trace
    @Test
    public void stackTracesFoldRepeatsAndTrimTheMiddle() {
        StackTraceElement a = frame("a"), b = frame("b"), c = frame("c"), d = frame("d"), e = frame("e");
        StackTraceElement[] repeated = {a, b, a, b, a, b, c};
        // With (1, 1), the three repeats of a, b collapse into a single a, b ahead of c.
        assertArrayEquals(new StackTraceElement[] {a, b, c}, new StackTraceCompressor(1, 1).compress(repeated));
        StackTraceElement[] trimmed = new StackTraceCompressor(4, 2).compress(new StackTraceElement[] {a, b, c, d, e, c});
        // Six frames with (4, 2) come out as the first two and the last two; the middle c and d
        // are dropped.
        assertArrayEquals(new StackTraceElement[] {a, b, e, c}, trimmed);
    }

    // Each frame of an animation holds for its own duration, in either direction
    @Test
    public void animatedDrawableFramesHoldForTheirDurations() {
        AnimationDrawable drawable = new AnimationDrawable();
        drawable.addFrame(new ColorDrawable(), 100);
        drawable.addFrame(new ColorDrawable(), 300);
        FrameAnimator forward = new FrameAnimator(drawable, false, false);
        // The duration is the sum of the frame times, 100 + 300 = 400 ms.
        assertEquals(400, forward.animator.getDuration());
        assertEquals(0.75f, forward.animator.getInterpolator().getInterpolation(0.5f), 1e-6f);
        // The same drawable with the second flag set maps the midpoint to 0.5 instead of 0.75, so
        // that flag changes the mapping.
        assertEquals(0.5f, new FrameAnimator(drawable, true, false).animator.getInterpolator().getInterpolation(0.5f), 1e-6f);
    }

    // A click on the alert's button reaches that button's listener; a button that doesn't exist is refused
    @Test
    public void alertButtonReachesItsListener() {
        // Dialog views need a themed context, so the app theme is applied over the test
        // application.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), ke.co.myfuture.R.style.AppTheme);
        DialogHost dialog = new DialogHost(context);
        AlertParams params = new AlertParams(context, dialog, dialog.getWindow());
        List<Object> clicks = new ArrayList<>();
        params.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (which, button) -> {
            clicks.add(which);
            clicks.add(button);
        });
        // The test supplies the positive button itself, so the click handler has a view to match
        // the click against.
        params.positiveButton = new Button(context);
        params.clickHandler.onClick(params.positiveButton);
        // The assertions run only after the main looper is idled, so the listener is reached
        // through the looper's queue rather than inline.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, clicks.get(0));
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicks.get(1));
        // The dialog button constants are negative (-1 to -3), so 1 names no button and is
        // refused.
        assertThrows(IllegalArgumentException.class, () -> params.setButton(1, "No", null));
    }

    // The vector's trie iterator gives the elements in order across its leaves, and back
    @Test
    public void trieIteratorWalksInOrder() {
        // Two 32-slot leaves hold the values 0 to 39; the second leaf is filled only in slots 0 to
        // 7.
        Object[] first = new Object[32];
        Object[] second = new Object[32];
        for (int i = 0; i < 40; i++) {
            (i < 32 ? first : second)[i % 32] = i;
        }
        // With these arguments, the walk starts at element 30 and ends after 39, crossing from the
        // first leaf into the second at 32.
        TrieIterator<Object> iterator = new TrieIterator<>(new Object[] {first, second}, 30, 40, 2);
        List<Object> seen = new ArrayList<>();
        while (iterator.hasNext()) {
            seen.add(iterator.next());
        }
        assertEquals(List.of(30, 31, 32, 33, 34, 35, 36, 37, 38, 39), seen);
        // Once at the end, previous gives the last element again and then steps back one at a
        // time.
        assertEquals(39, iterator.previous());
        assertEquals(38, iterator.previous());
    }
}
