package app.settings;

import android.util.SparseArray;

/**
 * Stand-in for measurement's service host and its persisted settings (play-services-measurement was
 * refused): the settings keep a sparse array that is read and written whole.
 */
public final class SettingsHost {
    private final Settings settings = new Settings();

    public Settings settings() {
        return settings;
    }

    public static final class Settings {
        private SparseArray array = new SparseArray();

        public SparseArray readArray() {
            return array.clone();
        }

        public void writeArray(SparseArray array) {
            this.array = array.clone();
        }
    }
}
