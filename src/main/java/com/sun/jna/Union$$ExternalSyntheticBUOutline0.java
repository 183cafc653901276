package com.sun.jna;

/** Shrinker outline: an invalid enum index read from a buffer. */
public final class Union$$ExternalSyntheticBUOutline0 {
    private Union$$ExternalSyntheticBUOutline0() {
    }

    public static void m(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
