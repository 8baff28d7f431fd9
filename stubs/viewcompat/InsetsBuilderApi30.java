package viewcompat;

/**
 * Stand-in for androidx.core's private WindowInsetsCompat.BuilderImpl30; the copy only creates it.
 */
public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
}
