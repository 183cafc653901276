/*
 * Acts as one reusable composable body whose integer kind, fixed at construction, picks what runs
 * when Compose calls it with a composer and a changed-flags integer. Kinds 0 and 1 hand the stored
 * text and flag to ReportLiveToHooks, and kind 2 hands them to SetupPinHeader. Any other kind
 * builds a row layout node directly: the text in the secondary text colour, then a chevron icon
 * whose rotation animates towards 90 degrees when the flag is true and towards 0 when it is false.
 * The stored text and flag are read on every call, so each recomposition of one instance uses the
 * same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.call.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.tracing.Trace
import com.nobcomputer.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.TypographyTokens
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinHeader
import io.element.android.libraries.core.compose.Updater.updateChangedFlags
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt

/**
 * Runs animateFloatAsState with a 300 ms tween, so a target change from 0 to 90 moves the chevron
 * over 300 ms instead of jumping; the label only names the animation.
 */
private val chevronRotation: @Composable (Float) -> State<Float> = { animateFloatAsState(it, tween(300), label = "chevron") }

// Shared composable lambda; kind selects which body runs.
class CallStageTestHooksLambda private constructor(
    private val kind: Int,
    private val text: String,
    private val flag: Boolean,
) : Function2<Any?, Any?, Unit> {

    /**
     * Always selects kind 2; the changed argument is accepted but not stored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(text: String, changed: Int, flag: Boolean) : this(2, text, flag)

    /**
     * The only public way to choose kind 0, 1 or any other explicit kind; changed is dropped here
     * too.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(changed: Int, kind: Int, text: String, flag: Boolean) : this(kind, text, flag)

    /**
     * Selects kind 3, which falls into the inline row branch of invoke.
     */
    constructor(text: String, flag: Boolean) : this(3, text, flag)

    /**
     * p1 must be the composer in every kind; p2 is only read by the row branch, where it must be
     * an Int of changed bits.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as GapComposer
                CallStageTestHooksKt.ReportLiveToHooks(updateChangedFlags(1), composer, text, flag)
            }
            1 -> {
                val composer = p1 as GapComposer
                CallStageTestHooksKt.ReportLiveToHooks(updateChangedFlags(1), composer, text, flag)
            }
            2 -> {
                val composer = p1 as GapComposer
                SetupPinHeader(updateChangedFlags(1), composer, text, flag)
            }
            else -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                // When the lowest two bits of the changed value equal 2, the first argument is
                // false and the composer may skip; for example 2 yields (false, 0), while 3 yields
                // (true, 1) and the body runs.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Row holding the text and a chevron that rotates when the flag is set
                    val modifier = Modifier.padding(8.dp)
                    val vertical = Alignment.Companion.CenterVertically
                    val policy = RowMeasurePolicy(Arrangement.Start, vertical)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    // The modifier is resolved against this composer before the node is opened, so
                    // the result can be set on the node below.
                    val materializedModifier = composer.materialize(modifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Opens a node that must be closed by the composer.endNode() call at the
                    // bottom of this branch.
                    composer.startReusableNode()
                    // On first composition a new ComposeUiNode is created; on recomposition the
                    // node already in this slot is reused, and the setters below only apply values
                    // that differ from the stored ones.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // These four setters must run after the node is created or reused and before
                    // any child is emitted, because they target the node that is currently open.
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

                    val textSecondary = ElementTheme.getColors(composer).textSecondary.value.toLong()
                    val fontBodyMdRegular = TypographyTokens.fontBodyMdRegular
                    TextKt.Text(
                        text, null, textSecondary, null, null, 0, false, 0, 0, null,
                        fontBodyMdRegular, composer, 0, 0, 2042,
                    )

                    // A true flag gives a target of 90 degrees and a false flag gives 0; the
                    // animation moves from the previous target to the new one.
                    val targetRotation = if (flag) 90.0f else 0.0f
                    // The stored lambda is called directly, with the composer and a changed value
                    // of 0 appended to its Float argument; reading .value inside composition makes
                    // this body recompose as the animated angle changes.
                    val rotation = (chevronRotation as Any as (Float, Composer, Int) -> State<Float>)(targetRotation, composer, 0).value
                    val rotatedModifier = Modifier.rotate(rotation)
                    IconKt.Icon(
                        Trace.vectorResource(R.drawable.ic_compound_chevron_right, 6, composer),
                        null,
                        rotatedModifier,
                        ElementTheme.getColors(composer).iconSecondary.value.toLong(),
                        composer,
                        48,
                        0,
                    )
                    // Closes the node opened by startReusableNode, so the Text and Icon emitted
                    // above become its children.
                    composer.endNode()
                } else {
                    // In the skipped case, the output this group produced last time is kept
                    // unchanged.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
