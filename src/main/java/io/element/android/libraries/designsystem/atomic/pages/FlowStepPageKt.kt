package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.runtime.Composable

/** The flow-step's composables in their compiled form. */
object FlowStepPageKt {
    /** The title of the flow-step's top bar, which is left empty. */
    @JvmField
    val emptyTitle: @Composable () -> Unit = {}
}
