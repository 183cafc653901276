package io.element.android.call.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.`PaddingKt$plus$1`
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.`ChipKt$$ExternalSyntheticOutline0`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import kotlin.jvm.optionals.OptionalsKt

class ElementCallScreenLambda25(
    val impl: ComposableLambdaImpl,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 is always the composer and p3 the changed mask. p1 is the scope or padding, and kinds 0,
     * 1 and 4 do not use it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The kind chosen at construction selects which lambda body runs.
        when (kind) {
            0, 1, 4 -> {
                val composer = p2 as GapComposer
                val intValue = p3 as Int
                // Only bits 0 and 4 decide here. The second argument is false only when they read
                // 0b10000, for example mask 16.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // The content is called with mask 0, so this call gives it no change
                    // information.
                    impl.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as BoxWithConstraintsScopeImpl
                val composer = p2 as GapComposer
                var intValue = p3 as Int
                // When bits 1–2 are zero, the caller said nothing about p1. They are then filled
                // from composer.changed: 4 when p1 changed, 2 when it did not.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(scope)) 4 else 2)
                }
                // Mask 16 with an unchanged scope becomes 18, and 18 and 0x13 is 18, so the second
                // argument is false. With a changed scope it becomes 20 and the check passes.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    // Only bits 1–3 are passed on; bit 0 and bit 4 are dropped.
                    impl.invoke(scope, composer, intValue and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as BoxWithConstraintsScopeImpl
                val composer = p2 as GapComposer
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    impl.invoke(scope, composer, intValue and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as GapComposer
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    // The padding is applied and then the same padding is consumed as window
                    // insets, so children do not pad for those insets again.
                    val modifier = OffsetKt.consumeWindowInsets(
                        OffsetKt.padding(SizeKt.fillMaxWidth(Modifier, 1.0f), paddingValues),
                        paddingValues
                    )
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalScope()
                    // The modifier is materialized with the current composer before the node is
                    // started.
                    val modifier2 = ZIndexModifierKt.materializeModifier(composer, modifier)
                    // An applier must be present before a node is created or reused.
                    if (composer.applier == null) {
                        Updater.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // First composition creates a new LayoutNode. Recomposition reuses the
                        // existing one.
                        composer.createNode(LayoutNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals and key hash are set before reconcile_impl, and
                    // the modifier after it.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, compositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, modifier2, ComposeUiNode.Companion.SetModifier)
                    `ChipKt$$ExternalSyntheticOutline0`.m(0, impl, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val columnScope = p1 as ColumnScopeInstance
                val composer = p2 as GapComposer
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(columnScope)) 4 else 2)
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    impl.invoke(columnScope, composer, intValue and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as GapComposer
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    val modifier = ImageKt.`scroll$default`(Modifier, ImageKt.rememberScrollState(composer), true)
                    val lazyColumnContentPadding = OptionalsKt.getLazyColumnContentPadding(composer)
                    // Scrolling comes first in the chain and the summed padding after it, so the
                    // padding scrolls with the content.
                    val modifier2 = OffsetKt.padding(modifier, `PaddingKt$plus$1`(paddingValues, lazyColumnContentPadding))
                    val lazyColumnContentPadding2 = OptionalsKt.getLazyColumnContentPadding(composer)
                    // The same sum of p1 and the lazy-column padding is consumed as insets, so
                    // nested content does not apply it twice.
                    val modifier3 = OffsetKt.consumeWindowInsets(
                        modifier2,
                        `PaddingKt$plus$1`(paddingValues, lazyColumnContentPadding2)
                    )
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalScope()
                    val modifier4 = ZIndexModifierKt.materializeModifier(composer, modifier3)
                    if (composer.applier == null) {
                        Updater.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, compositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, modifier4, ComposeUiNode.Companion.SetModifier)
                    // The content always gets ColumnScopeInstance.INSTANCE as its scope and a
                    // fixed mask of 6, whatever p1 is.
                    impl.invoke(ColumnScopeInstance.INSTANCE, composer, 6)
                    // This closes the node opened by startReusableNode above; the two must stay
                    // paired.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
