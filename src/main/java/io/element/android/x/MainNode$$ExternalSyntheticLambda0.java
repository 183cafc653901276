/*
 * Keeps the arguments a node view was composed with. When Compose restarts that scope, it calls
 * the push-history node's View again with the same modifier and updated change flags.
 */
package io.element.android.x;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of node views (id 17: the push-history node's View); in Java, as the composer type is Kotlin-internal. */
public final class MainNode$$ExternalSyntheticLambda0 implements Function2<Composer, Integer, Unit> {
    private final int changed;
    public final int classId;
    private final Object node;
    private final Object modifier;

    public MainNode$$ExternalSyntheticLambda0(int changed, int classId, Object node, Object modifier) {
        this.changed = changed;
        this.classId = classId;
        this.node = node;
        this.modifier = modifier;
    }

    /**
     * Casts node to PushHistoryNode and composer to GapComposer, so an object of another type
     * fails with ClassCastException. changed | 1 sets the lowest bit before updateChangedFlags
     * adjusts the flags for the restarted call.
     */
    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ((PushHistoryNode) node).View((Modifier) modifier, (GapComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
