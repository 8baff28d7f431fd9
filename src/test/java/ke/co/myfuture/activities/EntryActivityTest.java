package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    /** Waits for EntryActivity's startup thread and returns the screen its handler routes to. */
    public static Intent route() throws InterruptedException {
        Robolectric.buildActivity(EntryActivity.class).setup();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("EntryActivity routed nowhere");
    }

    @Test
    public void withNoParentAccountTheStartOpensLogin() throws InterruptedException {
        assertEquals(LoginActivity.class.getName(), route().getComponent().getClassName());
    }
}
