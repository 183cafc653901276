/*
 * Keeps a lifecycle observer on the composition's LifecycleOwner. A remembered
 * LifecycleEventEffect adds itself to the lifecycle when remembered and removes itself when
 * forgotten, and it is replaced whenever the owner or the callback changes.
 */
package io.element.android.libraries.designsystem.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RememberObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.maplibre.compose.map.MapStateLambda

/** Calls [onEvent] with each lifecycle event of the current lifecycle owner while in the composition. */
@OptIn(InternalComposeApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun OnLifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Any?, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1496316467)
    val owner = c.consume(LocalLifecycleOwner)
    // This uses or, not ||, so both changed() calls always run and each keeps its own slot in the
    // composition.
    val ownerChanged = c.changed(owner) or c.changed(onEvent)
    if (ownerChanged || c.rememberedValue() === Composer.Empty) {
        c.updateRememberedValue(LifecycleEventEffect(owner, onEvent))
    }
    @Suppress("UNCHECKED_CAST")
    c.endRestartGroup()?.updateScope(MapStateLambda(changed, onEvent as (Any?, Any?) -> Any?) as (Composer, Int) -> Unit)
}

private class LifecycleEventEffect(
    private val owner: LifecycleOwner,
    private val onEvent: (LifecycleOwner, Lifecycle.Event) -> Any?,
) : RememberObserver, LifecycleEventObserver {
    /**
     * Forwards every event together with the owner that sent it.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        onEvent(source, event)
    }

    override fun onRemembered() = owner.lifecycle.addObserver(this)

    override fun onForgotten() = owner.lifecycle.removeObserver(this)

    /**
     * An abandoned effect was never remembered, so no observer was added and there is nothing to
     * remove.
     */
    override fun onAbandoned() = Unit
}
