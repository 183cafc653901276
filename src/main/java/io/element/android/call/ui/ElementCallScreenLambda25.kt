/*
 * Turns three-argument calls (scope, composer, change mask) into one of several composable bodies,
 * each wrapping the single stored content lambda; kind picks the branch. Kinds 0, 1 and 4 only
 * decide whether to skip. Kinds 2, 3 and 6 also work out whether the scope changed and pass that
 * on. Kind 5 and the default emit one layout node themselves, apply padding and insets from a
 * PaddingValues, and compose content inside that node. Every branch either runs its body or calls
 * skipToGroupEnd, and then returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.call.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import io.element.android.libraries.designsystem.utils.getLazyColumnContentPadding

/**
 * content is the only composable this class ever runs; kind is set once and picks the branch for
 * every call.
 */
class ElementCallScreenLambda25(
    val content: ComposableLambdaImpl,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The kind chosen at construction selects which lambda body runs.
        when (kind) {
            0, 1, 4 -> {
                // p1 is not read here. The test fails only when bit 4 is set and bit 0 is clear:
                // mask 16 gives false, while 17 or 0 give true. content then receives mask 0.
                val composer = p2 as GapComposer
                val dirty = p3 as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as GapComposer
                var dirty = p3 as Int
                // When bits 1–2 are both zero, the caller gave no change state for the scope, so
                // it is compared here and gets 4 if it changed or 2 if not. Example: mask 16 with
                // an unchanged scope becomes 18, and the next test skips. A changed scope gives
                // 20, which is 16 under 0x13, so the body runs.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // Only bits 1–3, the scope's state, are passed on; the force bit and all
                    // higher bits are dropped.
                    content.invoke(scope, composer, dirty and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as GapComposer
                var dirty = p3 as Int
                // Same change check and forwarding as kind 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    content.invoke(scope, composer, dirty and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as GapComposer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // The same paddingValues are applied as padding and marked as consumed insets,
                    // so inset-aware children see those insets as already used.
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(paddingValues).consumeWindowInsets(
                        paddingValues
                    )
                    // Top-start box policy; the false argument means minimum constraints are not
                    // propagated to children.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val modifier2 = composer.materialize(modifier)
                    // invalidApplier ends with an error, so no node is started without an applier.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new ComposeUiNode is created. Later compositions
                    // reuse the node at this position, and each Updater.set below writes only when
                    // inserting or when the value differs from the stored one.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals and key hash are set before the modifier.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(modifier2, ComposeUiNode.SetModifier)
                    // content composes between startReusableNode and endNode, so the nodes it
                    // emits become children of this box; the two calls must stay paired.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val columnScope = p1 as ColumnScopeInstance
                val composer = p2 as GapComposer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(columnScope)) 4 else 2)
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    content.invoke(columnScope, composer, dirty and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as GapComposer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // The scroll state is remembered with no key, so the offset survives
                    // recomposition and changes to paddingValues; it starts at 0 only the first
                    // time.
                    var scrollState = composer.rememberedValue()
                    if (scrollState === Composer.Empty) {
                        scrollState = ScrollState(0)
                        composer.updateRememberedValue(scrollState)
                    }
                    val modifier = Modifier.verticalScroll(scrollState as ScrollState)
                    // getLazyColumnContentPadding is read once for the padding and again for the
                    // consumed insets, and each time it is added to paddingValues.
                    val lazyColumnContentPadding = getLazyColumnContentPadding(composer)
                    val modifier2 = modifier.padding(paddingValues + lazyColumnContentPadding)
                    val lazyColumnContentPadding2 = getLazyColumnContentPadding(composer)
                    val modifier3 = modifier2.consumeWindowInsets(
                        paddingValues + lazyColumnContentPadding2
                    )
                    // Children stack from the top and align to the start edge; the node setup
                    // below follows the same order as in kind 5.
                    val columnMeasurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val modifier4 = composer.materialize(modifier3)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(modifier4, ComposeUiNode.SetModifier)
                    // The content always gets ColumnScopeInstance as its scope and a
                    // fixed mask of 6, whatever p1 is.
                    content.invoke(ColumnScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
