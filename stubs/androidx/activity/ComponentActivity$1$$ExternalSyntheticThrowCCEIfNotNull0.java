package androidx.activity;

/**
 * Stand-in for the helper the Android build tools synthesize in an app's dex (not part of the androidx.activity AAR):
 * it throws ClassCastException for any non-null value, where a cast was known to fail.
 */
public final class ComponentActivity$1$$ExternalSyntheticThrowCCEIfNotNull0 {

    private ComponentActivity$1$$ExternalSyntheticThrowCCEIfNotNull0() {
    }

    public static void m(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
