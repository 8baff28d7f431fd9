package viewcompat;

/**
 * Stand-in for androidx.core's private WindowInsetsCompat.BuilderImpl29; the copy only creates it.
 */
public class InsetsBuilderApi29 extends InsetsBuilderBase {
}
