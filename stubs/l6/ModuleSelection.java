package l6;

/**
 * Stand-in for play-services-basement's DynamiteModule.VersionPolicy.SelectionResult as
 * app.compat.DialogConfig fills it: the two versions and the choice (-1 local, 1 remote, 0 none).
 */
public final class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int choice;
}
