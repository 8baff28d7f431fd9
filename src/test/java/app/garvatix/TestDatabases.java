package app.garvatix;

import chat.ChatDatabase;

/**
 * Each Robolectric test has a new data directory, while the databases' singletons are statics that
 * outlive it: tests that open the app's databases drop them first.
 */
public final class TestDatabases {

    public static void reset() throws ReflectiveOperationException {
        StudentDatabase.instance = null;
        GarvaTix.instance = null;
        PostStore.instance = null;
        StudentStore.instance = null;
        QuizDatabase.instance = null;
        ScoreDatabase.instance = null;
        ChatDatabase.instance = null;
        app.prefs.LoginPreferences.instance = null;
        app.prefs.AppPreferences.instance = null;
        java.lang.reflect.Field contests = ContestDatabase.class.getDeclaredField("instance");
        contests.setAccessible(true);
        contests.set(null, null);
    }
}
