package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.time.Duration;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.listeners.SyncCallback;
import app.sync.PaymentMethodFetcher;
import ke.co.myfuture.R;
import ke.co.myfuture.storage.subscription.SubscriptionDatabase;
import server.ServerTestSupport;
import server.StandInServer;
import validation.RandomUtil;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preferences where the gate keeps "features_closed" and "pay_end_day".
     */
    final SharedPreferences pays = context.getSharedPreferences(RandomUtil.PAYS_PREFERENCE, 0);
    StandInServer server;

    @Before
    public void studentOnItsFifthLaunch() throws Exception {
        server = ServerTestSupport.start();
        // Clearing the singleton makes getDatabase build the database afresh, because static
        // fields survive from one test to the next in the sandbox.
        SubscriptionDatabase.instance = null;
        EntryActivityTest.saveParent(context);
        MainActivityyTest.synced(context);
        MainActivityyTest.currentStudent(context);
        // The callback can only change an array element, since locals captured by the anonymous
        // class must be effectively final.
        int[] done = new int[1];
        new PaymentMethodFetcher(context, new SyncCallback() {
            public void done() {
                done[0]++;
            }

            public void onConfirm() {
            }
        });
        // Waits until done() has run exactly once; onConfirm is left empty because this setup
        // never waits on it.
        await("payment method fetched", () -> done[0] == 1);
        // A stored count of 4 makes the launch in the test the fifth, as the test's comment above
        // it says.
        context.getSharedPreferences(RandomUtil.STATISTICS, 0).edit().putInt(RandomUtil.LAUNCH_COUNT, 4).commit();
        // the phone is online
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's connectivity shadow is given capabilities with NET_CAPABILITY_INTERNET on
        // the active network, so a capability check sees the phone as online.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    // The fifth launch closes the features: the gate's dialog shows, a subject tap asks to pay, a short code is refused,
    // a good one records and uploads the subscription, and the next launch counts as paid
    @Test
    public void theGateClosesFeaturesUntilAGoodCodeIsEntered() throws Exception {
        MainActivityy main = Robolectric.buildActivity(MainActivityy.class).setup().get();
        // The gate is taken as the latest dialog shown while the activity was being set up.
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Subscription Required", ((TextView) gate.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("MPESA Till No: 5123456", ((TextView) gate.findViewById(R.id.tvTillNumber)).getText().toString());
        assertTrue(pays.getBoolean("features_closed", false));

        gate.findViewById(R.id.btnPayNow).performClick();
        // "QHX12" has five characters, and the two checks below show it was refused: no end day is
        // stored and no row is written.
        enterCode("QHX12");
        assertEquals(0, pays.getLong("pay_end_day", 0));
        // A WHERE of "1" matches every row, so this counts the whole table.
        assertEquals(0, subscriptions("1"));

        // With features closed, a subject tap shows the pay-to-continue dialog instead of the
        // subject.
        tapSubject(main, "Mathematics");
        AlertDialog payToContinue = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Pay to continue using this feature", shadowOf(payToContinue).getMessage().toString());
        payToContinue.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The code is typed in lower case; the server receives "QHX12ABC34", so the code is
        // upper-cased before it is sent.
        enterCode("qhx12abc34");
        await("subscription uploaded", () -> server.subscriptions.size() == 1);
        assertEquals("QHX12ABC34", server.subscriptions.get(0).getString("transactionCode"));
        // After the upload, the local row's isOnline column is set to 1.
        await("the row is marked uploaded", () -> subscriptions("isOnline = 1") == 1);
        // A successful payment starts MainActivityy again.
        assertEquals(MainActivityy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // This is a further launch; it opens the features because hasPaid now holds.
        Robolectric.buildActivity(MainActivityy.class).setup();
        assertFalse(pays.getBoolean("features_closed", true));
        assertTrue(RandomUtil.hasPaid(context));
    }

    /**
     * The first idle lets the dialog opened by the previous click appear, so getLatestDialog
     * returns the payment dialog; the second idle runs what verifying posted to the main looper.
     */
    private static void enterCode(String code) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog payment = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) payment.findViewById(R.id.transactionId)).setText(code);
        payment.findViewById(R.id.verifyPayment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long subscriptions(String where) {
        // The where text is appended to the SQL as given; try-with-resources closes the cursor
        // after the count is read.
        try (Cursor rows = SubscriptionDatabase.getDatabase(context).getOpenHelper().getReadableDatabase().query("SELECT * FROM study_subscriptions WHERE " + where)) {
            return rows.getCount();
        }
    }

    /** Taps the home tab's Compose text as a click would: its node's click action. */
    private static void tapSubject(MainActivityy main, String name) throws InterruptedException {
        // Up to 100 rounds; each one advances the main looper clock 50 ms and sleeps 20 ms, giving
        // Compose time to compose and lay out the home tab before the search runs again.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Function0<Boolean> click = click(main.getWindow().getDecorView(), name);
            if (click != null) {
                // The node's click action is invoked directly, and the looper is idled so that the
                // dialog it opens is shown before the method returns.
                click.invoke();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + name + " on the home tab");
    }

    /**
     * Depth-first search. A view implementing ViewRootForTest is a Compose root, so the search
     * moves to its semantics tree; other ViewGroups are searched child by child and the first
     * match wins. A plain view fails the loop's instanceof test and yields null.
     */
    private static Function0<Boolean> click(View view, String name) {
        if (view instanceof ViewRootForTest) {
            return click(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), name);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Function0<Boolean> found = click(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A node matches when it has an OnClick action and a Text property whose string form contains
     * the name, so a longer label that includes the name also matches. The action is returned
     * without being run, and children are searched in order after their parent.
     */
    private static Function0<Boolean> click(SemanticsNode node, String name) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(name)) {
            return node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction();
        }
        for (SemanticsNode child : node.getChildren()) {
            Function0<Boolean> found = click(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
