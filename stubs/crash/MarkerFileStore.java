package crash;

import java.io.File;

/** Stand-in for Crashlytics' FileStore (Crashlytics was refused): the folder its marker files go in. */
public final class MarkerFileStore {
    public final File rootDir;

    public MarkerFileStore(File rootDir) {
        this.rootDir = rootDir;
    }
}
