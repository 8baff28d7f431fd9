package app.core;

import java.util.ArrayList;

/**
 * Stand-in for the library session SessionCloser closes (the library is not identified): whether it
 * is closed, and the listeners update() tells of a change.
 */
public class Session {
    public boolean closed;
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public void update() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
