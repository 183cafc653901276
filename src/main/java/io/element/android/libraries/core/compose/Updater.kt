@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.libraries.core.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/**
 * The Compose runtime's updateChangedFlags and a layout node's updater (set-impl, reconcile-impl, which Java cannot name), under the
 * names the shrinker's call sites use.
 */
object Updater {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Sets [value] on the node being composed through [block], when it is new or changed. */
    @JvmStatic
    fun set_impl(composer: Composer, value: Any?, block: Function2<*, *, *>) =
        androidx.compose.runtime.Updater<ComposeUiNode>(composer).set(value, block as ComposeUiNode.(Any?) -> Unit)

    /** A layout node's reconcile step: on every composition, the check that the node is not deactivated. */
    @JvmStatic
    fun reconcile_impl(composer: Composer) = androidx.compose.runtime.Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)

    @JvmStatic
    fun invalidApplier(): Unit = androidx.compose.runtime.invalidApplier()
}
