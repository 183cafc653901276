package coil3.decode;

import kotlin.NoWhenBranchMatchedException;

/** Shrinker outline: the failure of an exhaustive when that met an unknown subclass. */
public final class DecodeUtils$$ExternalSyntheticBUOutline0 {
    private DecodeUtils$$ExternalSyntheticBUOutline0() {
    }

    public static void m() {
        throw new NoWhenBranchMatchedException();
    }
}
