package androidx.emoji2.text;

/**
 * Stand-in for the emoji2 internal type that app.compat.CompatRoles's (long, int, y_2) constructor
 * takes under this name (the library's internal class is not reachable by this name).
 * It carries nothing: the constructor only keeps its kind.
 */
public final class y_2 {
}
