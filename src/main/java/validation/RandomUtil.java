package validation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.garvatix.StudentDatabase;
import app.prefs.LoginPreferences;
import app.prefs.UserPreferences;
import models.Student;

/**
 * The app's small helpers: random numbers (bounds inclusive), dates, connectivity, the paid state
 * and launch count of the subscription gate, starting the sync service, the passages request and
 * the form validators.
 */
public final class RandomUtil {
    // where the passage and broken-passage pages are asked for (form body item, myid, last)
    public static final String PASSAGES_URL = "https://questions-api.example/passages";
    // the payment state, as the payment dialog writes it
    public static final String PAYS_PREFERENCE = "MANAGE_PAYS_PREFERENCE";
    public static final String PAY_END_DAY = "pay_end_day";
    // the app's counters
    public static final String STATISTICS = "statistics";
    public static final String LAUNCH_COUNT = "launch_count";
    public static final String CONTEST_TIME = "contest_time";
    public static final long DAY_MILLIS = 86400000L;

    private static final Random random = new Random();

    private RandomUtil() {
    }

    // ---- random numbers; min and max are both possible

    public static int randomInt(int min, int max) {
        return random.nextInt((max - min) + 1) + min;
    }

    public static int nextInt(int min, int max) {
        return randomInt(min, max);
    }

    public static int random(int min, int max) {
        return randomInt(min, max);
    }

    public static int randomBetween(int min, int max) {
        return randomInt(min, max);
    }

    // a number from 0 to max
    public static long nextLong(long max) {
        return (long) (random.nextDouble() * (max + 1));
    }

    public static long randomLong(long max) {
        return nextLong(max);
    }

    // ---- dates

    // a time in milliseconds as the app shows dates
    public static String formatDate(long millis) {
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    // a server time (yyyy-MM-dd HH:mm:ss, or with a T between date and time) as the app shows
    // dates; a text in another form is shown as it is
    public static String formatDate(String time) {
        String plain = time.replace('T', ' ');
        if (plain.length() > 19) {
            plain = plain.substring(0, 19);
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(plain);
            return formatDate(date.getTime());
        } catch (ParseException e) {
            return time;
        }
    }

    // ---- connectivity

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isOnline(context);
    }

    // ---- subscription gate

    // paid while whole days of the paid period are left before pay_end_day, the rule MainActivityy's
    // gate counts days by
    public static boolean hasPaid(Context context) {
        SharedPreferences pays = context.getSharedPreferences(PAYS_PREFERENCE, Context.MODE_PRIVATE);
        return (pays.getLong(PAY_END_DAY, 0L) - System.currentTimeMillis()) / DAY_MILLIS > 0;
    }

    public static boolean isSubscribed(Context context) {
        return hasPaid(context);
    }

    // counts this launch of the main screen and gives the number of launches so far
    public static int launchCount(Context context) {
        SharedPreferences statistics = context.getSharedPreferences(STATISTICS, Context.MODE_PRIVATE);
        int count = statistics.getInt(LAUNCH_COUNT, 0) + 1;
        statistics.edit().putInt(LAUNCH_COUNT, count).apply();
        return count;
    }

    // the number of launches of the main screen so far
    public static int getUsageCount(Context context) {
        return context.getSharedPreferences(STATISTICS, Context.MODE_PRIVATE).getInt(LAUNCH_COUNT, 0);
    }

    // true at most once a day: the time to fetch new contest papers (passages and broken passages)
    public static boolean isContestTime(Context context) {
        SharedPreferences statistics = context.getSharedPreferences(STATISTICS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (now - statistics.getLong(CONTEST_TIME, 0L) < DAY_MILLIS) {
            return false;
        }
        statistics.edit().putLong(CONTEST_TIME, now).apply();
        return true;
    }

    // ---- account and app

    // the parent accounts on this device: 1 once a parent has logged in or registered, else 0
    public static int getParentCount(Context context) {
        return new LoginPreferences(context).parentId() > 0L ? 1 : 0;
    }

    // the current student's points, or the points earned while no student was chosen
    public static int getScore(Context context) {
        Student student = StudentDatabase.getInstance(context).getCurrentStudent();
        if (student != null) {
            return student.totalScore + student.scoreUnsynced;
        }
        UserPreferences preferences = new UserPreferences(context);
        return preferences.prefs.getInt(preferences.scoreKey, 0);
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return (int) PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // starts the service, as a foreground service from Android 8
    public static void startService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static void startServiceCompat(Context context, Intent intent) {
        startService(context, intent);
    }

    // ---- network

    // POSTs the form body to the passages address and gives the reply's text
    public static String postRequest(String formBody) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ia.RequestQueueHolder.server(PASSAGES_URL)).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(formBody.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                reply.write(buffer, 0, read);
            }
            in.close();
            return reply.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    // ---- text

    public static boolean isVowel(char letter) {
        return "aeiouAEIOU".indexOf(letter) >= 0;
    }

    // replaces the first `part` found from `index` on with `replacement`
    public static String replaceAt(String text, int index, String part, String replacement) {
        return text.substring(0, index)
                + text.substring(index).replaceFirst(Pattern.quote(part), Matcher.quoteReplacement(replacement));
    }

    // ---- validators

    // a name of letters, with spaces, dots, apostrophes or hyphens between them
    public static boolean isValidName(String name) {
        return name != null && name.trim().matches("[A-Za-z][A-Za-z .'-]*[A-Za-z.]");
    }

    // a county name: words of letters joined by spaces, hyphens or apostrophes
    public static boolean isCounty(String county) {
        return county != null && county.matches("[A-Za-z]+([ '-][A-Za-z]+)*");
    }

    // a Kenyan mobile number: 07.. or 01.. (10 digits), or the same after 254 or +254
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("(\\+?254|0)[17][0-9]{8}");
    }

    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
