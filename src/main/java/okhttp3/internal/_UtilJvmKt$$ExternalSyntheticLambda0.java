package okhttp3.internal;

/** Shrinker outlines of two throws. */
public final class _UtilJvmKt$$ExternalSyntheticLambda0 {
    private _UtilJvmKt$$ExternalSyntheticLambda0() {
    }

    /** An invalid value read from a buffer. */
    public static void m$1(String message) {
        throw new RuntimeException(message);
    }

    /** A failed require. */
    public static void m$2(String message) {
        throw new IllegalArgumentException(message);
    }
}
