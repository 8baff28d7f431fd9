/*
 * Unit checks on RandomUtil's validators and helpers against the Robolectric application: county,
 * phone, e-mail and name checks, the online test on the active network, the hasPaid period check
 * against a stored end time, and formatDate on server time strings.
 */
package validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;


@RunWith(RobolectricTestRunner.class)
public class RandomUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // ParentRegisterActivity's form: every county its spinner offers, Kenyan mobile numbers, e-mails
    @Test
    public void parentRegistrationFieldsAreCheckedAsTheFormReadsThem() {
        // Every county in the resource array the spinner uses must be accepted; "Nairobi 2" is
        // refused, so a county that only begins with a valid name does not pass.
        for (String county : context.getResources().getStringArray(ke.co.myfuture.R.array.counties)) {
            assertTrue(county, RandomUtil.isCounty(county));
        }
        assertFalse(RandomUtil.isCounty("Nairobi 2"));

        // Accepted forms are 07 and 01 numbers of ten digits and the 254 country prefix with or
        // without "+"; refused are nine digits, an 08 prefix and eleven digits.
        assertTrue(RandomUtil.isPhoneNumber("0712345678"));
        assertTrue(RandomUtil.isPhoneNumber("0112345678"));
        assertTrue(RandomUtil.isPhoneNumber("+254712345678"));
        assertTrue(RandomUtil.isPhoneNumber("254712345678"));
        assertFalse(RandomUtil.isPhoneNumber("071234567"));
        assertFalse(RandomUtil.isPhoneNumber("0812345678"));
        assertFalse(RandomUtil.isPhoneNumber("07123456789"));

        assertTrue(RandomUtil.isEmail("parent@school.co.ke"));
        assertFalse(RandomUtil.isEmail("parent.school.co.ke"));
        // An empty string is refused, as is a string without "@".
        assertFalse(RandomUtil.isEmail(""));
    }

    // StudentSaveClickListener upper-cases each name before it checks it
    @Test
    public void studentNamesTakeLettersWithInnerMarksOnly() {
        // Names are checked after upper-casing; an apostrophe, a hyphen, or a period followed by a
        // space is allowed inside a name.
        for (String name : new String[]{"MARY", "O'NEIL", "ANNE-MARIE", "ST. JOHN"}) {
            assertTrue(name, RandomUtil.isValidName(name));
        }
        // Refused are an empty or blank name, a digit, and a mark at the start.
        for (String name : new String[]{"", " ", "J4NE", "-MARY"}) {
            assertFalse(name, RandomUtil.isValidName(name));
        }
    }

    @Test
    public void onlineOnlyWithAConnectedNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network counts as online.
        assertTrue(RandomUtil.isOnline(context));
        // A disconnected WiFi network and then no active network at all both count as offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(RandomUtil.isOnline(context));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(RandomUtil.isOnline(context));
    }

    // The gate: paid only while a whole day is left before the stored pay_end_day
    @Test
    public void paidOnlyWhileAWholeDayOfThePaidPeriodIsLeft() {
        // Nothing is stored yet, so the default end time makes hasPaid false.
        assertFalse(RandomUtil.hasPaid(context));
        long now = System.currentTimeMillis();
        // Three end times: three days ahead (paid), half a day ahead (not paid, less than a whole
        // day left), and one day past (not paid).
        long[] ends = {now + 3 * RandomUtil.DAY_MILLIS, now + RandomUtil.DAY_MILLIS / 2, now - RandomUtil.DAY_MILLIS};
        boolean[] paid = {true, false, false};
        for (int i = 0; i < ends.length; i++) {
            context.getSharedPreferences("MANAGE_PAYS_PREFERENCE", Context.MODE_PRIVATE).edit().putLong("pay_end_day", ends[i]).commit();
            // The message gives the remaining milliseconds, which shows the case that failed.
            assertEquals("end in " + (ends[i] - now) + " ms", paid[i], RandomUtil.hasPaid(context));
        }
    }

    // Contest dates come from the server as yyyy-MM-dd HH:mm:ss or with a T
    @Test
    public void serverTimesAreShownInTheAppsDateForm() {
        // Both server forms become "dd MMM yyyy, HH:mm" with the seconds dropped; fractional
        // seconds after the T are accepted.
        assertEquals("05 Mar 2024, 14:07", RandomUtil.formatDate("2024-03-05 14:07:09"));
        assertEquals("05 Mar 2024, 14:07", RandomUtil.formatDate("2024-03-05T14:07:09.000000"));
        // A string that is not a date is returned unchanged.
        assertEquals("yesterday", RandomUtil.formatDate("yesterday"));
    }
}
