package io.element.android.x.call;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.element.android.call.api.ElementCallController;
import io.element.android.features.call.impl.ui.ElementCallActivity;
import io.element.android.features.callnative.impl.DefaultNativeCallScreenHost;
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import okio.internal.ResourceFileSystem$$ExternalSyntheticLambda0;

/**
 * Call activity host that forwards every call to a DefaultNativeCallScreenHost built on first use.
 */
public final class ElementCallActivityHostDelegate implements ElementCallActivity.Host {
    public ResourceFileSystem$$ExternalSyntheticLambda0 provider;
    public final Lazy host$delegate;

    public ElementCallActivityHostDelegate() {
        ResourceFileSystem$$ExternalSyntheticLambda0 initializer = new ResourceFileSystem$$ExternalSyntheticLambda0(8, this);
        // The synchronized lazy runs the initializer at most once, even across threads, and every
        // later getValue returns that same host.
        this.host$delegate = LazyKt.lazy(initializer);
    }

    @Override // io.element.android.call.ui.ElementCallActivity.Host
    public final void CallScreenContent(ComposableLambdaImpl content, GapComposer composer, int changedFlags) {
        // The group key must stay stable so Compose can match this group between recompositions.
        composer.startRestartGroup(1853541914);
        // Bits 4-5 record the receiver: 16 if this instance is unchanged, 32 otherwise. With changedFlags = 2
        // and an unchanged receiver, changed is 18, which passes the mask as 18 and allows the
        // body to be skipped.
        int changed = (composer.changedInstance(this) ? 32 : 16) | changedFlags;
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            ((DefaultNativeCallScreenHost) this.host$delegate.getValue()).CallScreenContent(content, composer, 6);
        } else {
            // Skipping keeps the previously emitted content for this group instead of re-running
            // the host's screen.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the same lambda and original flags changedFlags are replayed, so a recomposition
            // re-enters this method unchanged.
            endRestartGroup.updateScope(new EmptyViewLambda(changedFlags, 29, this, content));
        }
    }

    @Override // io.element.android.call.ui.ElementCallActivity.Host
    public final ElementCallController getElementCallController() {
        return ((DefaultNativeCallScreenHost) this.host$delegate.getValue()).getElementCallController();
    }

    @Override // io.element.android.call.ui.ElementCallActivity.Host
    public final Intent leaveCallScreenIntent(Context context) {
        return ((DefaultNativeCallScreenHost) this.host$delegate.getValue()).leaveCallScreenIntent(context);
    }

    @Override // io.element.android.call.ui.ElementCallActivity.Host
    public final void onCallActivityCreated(ElementCallController elementCallController, ElementCallActivity elementCallActivity) {
        // Null check on the controller before it reaches the lazily created host.
        elementCallController.getClass();
        ((DefaultNativeCallScreenHost) this.host$delegate.getValue()).onCallActivityCreated(elementCallController, elementCallActivity);
    }
}
