package io.element.android.call.ui

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.tracing.Trace
import com.nobcomputer.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.TypographyTokens
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinViewKt
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt

// Shared composable lambda; kind selects which body runs.
class CallStageTestHooksLambda private constructor(
    private val kind: Int,
    private val text: String,
    private val flag: Boolean,
) : Function2<Any?, Any?, Unit> {

    /**
     * Sets kind 2, the SetupPinHeader body; the changed argument is dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(text: String, changed: Int, flag: Boolean) : this(2, text, flag)

    /**
     * The changed argument is dropped and kind is stored as given, so any value other than 0, 1 or
     * 2 runs the row body.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(changed: Int, kind: Int, text: String, flag: Boolean) : this(kind, text, flag)

    /**
     * Kind 3 falls through to the row body in the else branch.
     */
    constructor(text: String, flag: Boolean) : this(3, text, flag)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as GapComposer
                // Passes a fixed 1 rather than a stored changed value, so every call from here
                // sets only the lowest bit.
                CallStageTestHooksKt.ReportLiveToHooks(Updater.updateChangedFlags(1), composer, text, flag)
            }
            1 -> {
                val composer = p1 as GapComposer
                CallStageTestHooksKt.ReportLiveToHooks(Updater.updateChangedFlags(1), composer, text, flag)
            }
            2 -> {
                val composer = p1 as GapComposer
                SetupPinViewKt.SetupPinHeader(Updater.updateChangedFlags(1), composer, text, flag)
            }
            else -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                // p2 carries the changed bits. With intValue 2 the low two bits equal 2, so the
                // body may be skipped; with 3 or 0 it runs.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Row holding the text and a chevron that rotates when the flag is set
                    val modifier = OffsetKt.padding_3ABfNKs(Modifier.Companion, 8.0f)
                    val vertical = Alignment.Companion.CenterVertically
                    val policy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    // The throw after invalidApplier means execution never continues past this
                    // branch with a null applier.
                    if (composer.applier == null) {
                        Updater.invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens a node that must be closed by the composer.end(true) call at the
                    // bottom of this branch.
                    composer.startReusableNode()
                    // Creates a new LayoutNode only on first insertion; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals and key hash are set before
                    // reconcile_impl, and the modifier after it.
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)

                    val textSecondary = ElementTheme.getColors(composer).textSecondary
                    val fontBodyMdRegular = TypographyTokens.fontBodyMdRegular
                    TextKt.Text_7emL0lc(
                        text, null, textSecondary, null, null, 0, false, 0, 0, null,
                        fontBodyMdRegular, composer, 0, 0, 2042,
                    )

                    // 90 degrees when flag is set, otherwise 0; the change is animated.
                    val targetRotation = if (flag) 90.0f else 0.0f
                    // Animates over a 300 ms tween labelled "chevron", so the icon turns gradually
                    // rather than jumping.
                    val rotation = (AnimateAsStateKt.animateFloatAsState(
                        targetRotation,
                        ArcSplineKt.`tween$default`(300, 0, null, 4),
                        "chevron",
                        composer,
                        3120,
                        20,
                    ).value as Number).toFloat()
                    val rotatedModifier = ClipKt.rotate(rotation)
                    IconKt.Icon_ww6aTOc_2(
                        Trace.vectorResource(R.drawable.ic_compound_chevron_right, 6, composer),
                        null,
                        rotatedModifier,
                        ElementTheme.getColors(composer).iconSecondary,
                        composer,
                        48,
                        0,
                    )
                    // Closes the node opened by startReusableNode.
                    composer.end(true)
                } else {
                    // Taken only when shouldExecute declines, leaving the previous content in
                    // place.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
