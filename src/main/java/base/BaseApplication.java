package base;

import android.app.Application;

/**
 * The application base that App extends; App adds the channel setup in its onCreate.
 */
public class BaseApplication extends Application {
}
