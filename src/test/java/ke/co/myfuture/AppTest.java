/*
 * Checks that starting the app registers exactly five notification channels, compared by id.
 */
package ke.co.myfuture;

import static org.junit.Assert.assertEquals;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startRegistersTheFiveChannels() {
        // Robolectric creates the manifest's application class, so this cast holds.
        App app = (App) RuntimeEnvironment.getApplication();
        Set<String> ids = new TreeSet<>();
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            ids.add(channel.getId());
        }
        // Set equality ignores order, so only the ids matter.
        assertEquals(Set.of("before_end_channel", "boost_channel", "expiry_channel", "showdown_channel", "winner_channel"), ids);
    }
}
