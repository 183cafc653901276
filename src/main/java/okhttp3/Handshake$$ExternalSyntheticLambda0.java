/*
 * Wraps a Function0; invoke returns whatever the wrapped function returns and never reads classId,
 * so every classId value behaves the same.
 */
package okhttp3;

import kotlin.jvm.functions.Function0;

/** Shared no-argument lambda; {@code classId} 17 calls the wrapped action. */
public final class Handshake$$ExternalSyntheticLambda0 implements Function0 {
    public final int classId;
    public final Function0 function;

    public Handshake$$ExternalSyntheticLambda0(int classId, Function0 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        return function.invoke();
    }
}
