package viewcompat;

/**
 * Stand-in for androidx.core's private WindowInsetsCompat.BuilderImpl (below API 29); the copy only
 * creates it.
 */
public class InsetsBuilderBase {
}
