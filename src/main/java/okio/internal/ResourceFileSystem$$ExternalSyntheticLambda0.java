package okio.internal;

import io.element.android.x.call.ElementCallActivityHostDelegate;

import kotlin.jvm.functions.Function0;

/**
 * The shrinker's merged provider lambda filed under okio's name: kind 8 builds the call activity
 * host delegate's host through the provider set on it; any other kind runs the function it holds
 * (the provider the app sets: the app graph's nativeCallScreenHost).
 */
public final class ResourceFileSystem$$ExternalSyntheticLambda0 implements Function0<Object> {
    private final int kind;
    private final Object captured;

    public ResourceFileSystem$$ExternalSyntheticLambda0(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            ResourceFileSystem$$ExternalSyntheticLambda0 provider = ((ElementCallActivityHostDelegate) captured).provider;
            if (provider == null) {
                throw new IllegalStateException("No native call screen host provider set");
            }
            return provider.invoke();
        }
        return ((Function0<?>) captured).invoke();
    }
}
