@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Bundles many small composable bodies that each need only one captured string into one function
 * type, and type chooses which body runs when Compose invokes it with a composer and a changed
 * value. Some branches just pass text on to another composable with a fixed flags value. Most
 * check shouldExecute first and then either draw a text element or call skipToGroupEnd to keep the
 * earlier output. Branches 10 and 25 also build a layout node by hand, following a strict order:
 * start, create or reuse, set properties, emit children, end. The four node setters,
 * LayoutNode.Constructor and Modifier.Companion are read once at the top of invoke for those two
 * branches.
 */
package io.element.android.call.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.nobcomputer.chat.R


import io.element.android.call.ui.theme.ElementCallColors
import io.element.android.call.ui.theme.ElementCallStyle
import io.element.android.call.ui.theme.LocalElementCallStyle
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.TypographyTokens
import io.element.android.features.linknewdevice.impl.screens.number.Content
import io.element.android.features.linknewdevice.impl.screens.number.Digits
import io.element.android.features.lockscreen.impl.unlock.Digits as PinDigits
import io.element.android.features.messages.impl.timeline.components.MessagesReactionButtonKt
import io.element.android.features.preferences.impl.userstatus.UserStatusViewKt
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesViewKt
import io.element.android.libraries.core.compose.Updater.updateChangedFlags
import io.element.android.libraries.designsystem.text.annotatedTextWithBold
import io.element.android.libraries.designsystem.theme.components.TextKt
import kotlinx.collections.immutable.persistentListOf

import org.slf4j.helpers.Util

private val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }

/**
 * Several composable lambdas capturing a single string; [type] selects which body runs.
 */
class CallTileStatsLambda1(@JvmField val text: String, @JvmField val type: Int) : (Any?, Any?) -> Any {

    // The middle argument is accepted but not stored.
    constructor(text: String, changed: Int, type: Int) : this(text, type)

    /**
     * Branches that cast composerArg to a non-null GapComposer and changedArg to Int throw if
     * either argument has another type. Branches that only forward use a nullable cast, so a null
     * composer is passed on as it is.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        // Read on every call, but only branches 10 and 25 pass these setters to Updater.set_impl.
        val setModifier = ComposeUiNode.Companion.SetModifier
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        val constructor = ComposeUiNode.Constructor
        val companion = Modifier.Companion
        when (type) {
            0 -> {
                // Forwarding branch. changedArg is ignored and updateChangedFlags(1) is passed
                // instead, so the target gets the same flags on every restart.
                CallTileStatsKt.StatLine(text, composerArg as GapComposer?, updateChangedFlags(1))
            }
            1 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // shouldExecute receives the lowest bit of changed and whether its two low bits
                // differ from 2. For example, changed 2 gives (0, false), changed 3 gives (1,
                // true) and changed 0 gives (0, true). When shouldExecute returns false, the body
                // is skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Falls back to the Dark palette when LocalElementCallStyle provides no
                    // ElementCallStyle, so the text still gets a colour outside a styled tree.
                    val style = composer.consume(LocalElementCallStyle)
                    val colors = style?.colors ?: ElementCallColors.Dark
                    // Only text and the palette's textPrimary colour carry real values here. The
                    // other arguments are zero or null, and the three trailing ints are fixed.
                    TextKt.Text(
                        text, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262138,
                    )
                } else {
                    // Keeps the text emitted earlier in place when the composer decides not to run
                    // the body.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Forwarding branch with the same fixed flags as branch 0, aimed at
                // ElementCallSettingsPlainRow.
                CallTileKt.ElementCallSettingsPlainRow(text, composerArg as GapComposer?, updateChangedFlags(1))
            }
            3 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Plain text with no modifier, colour or style. Branches 15, 16, 17, 20 to 24,
                    // 27 and 28 make exactly the same call.
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Branches 4 and 5 make identical calls. They differ from branch 3 only in the
                    // ninth argument being 1 and in the fixed trailing ints.
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 1, null, null, composer, 805306368, 0, 3582,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Same call as branch 4.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 1, null, null, composer, 805306368, 0, 3582,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Passes the fontBodyMdRegular token as the style, with no colour.
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, TypographyTokens.fontBodyMdRegular,
                        composer, 0, 0, 2046,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // Calls Content with updateChangedFlags(1) and no shouldExecute check, unlike
                // branch 9.
                Content(text, composerArg as GapComposer?, updateChangedFlags(1))
            }
            8 -> {
                // Like branch 7, but aimed at ProviderKt.Digits.
                Digits(text, composerArg as GapComposer?, updateChangedFlags(1))
            }
            9 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Content receives 0 as flags and runs only after shouldExecute allows it,
                    // whereas branch 7 always forwards.
                    Content(text, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column spanning the full width, with children laid out top-down and aligned
                    // to the start.
                    val modifier = companion.fillMaxWidth()
                    val policy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    // The key hash, local scope and materialised modifier are gathered before the
                    // node is opened, so they can be written into it straight away.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    // A missing applier is treated as fatal: invalidApplier runs first, and a
                    // NullPointerException follows if control returns.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Opens the node. It must be matched by composer.endNode() after the children
                    // are emitted, or the composition's group structure no longer balances.
                    composer.startReusableNode()
                    // On first composition a new LayoutNode is created with the shared
                    // constructor. On later passes the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals and key hash are written first, then reconcile_impl
                    // runs, and the modifier is set last. Keep this order when adding setters.
                    Updater<ComposeUiNode>(composer).set(policy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(map, setResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hashCode, setCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    // 40 dp gap above the numbered steps.
                    (spacer as Any as ComposableLambda).invoke(companion.height(40.dp), composer, 0)
                    // Builds three steps. The first string resource formats text into itself, so
                    // the captured string appears inside step one. Step two fetches the action
                    // word once as a format argument and again as the part annotatedTextWithBold
                    // receives. Step three is a fixed string.
                    Util.NumberedListOrganism(
                        0, 2, composer, null,
                        persistentListOf(
                            *arrayOf(
                                AnnotatedString(
                                    stringResource(
                                        R.string.screen_link_new_device_desktop_step1,
                                        arrayOf<Any?>(text),
                                        composer,
                                    ),
                                ),
                                annotatedTextWithBold(
                                    stringResource(
                                        R.string.screen_link_new_device_mobile_step2,
                                        arrayOf<Any?>(
                                            stringResource(R.string.screen_link_new_device_mobile_step2_action, composer),
                                        ),
                                        composer,
                                    ),
                                    stringResource(R.string.screen_link_new_device_mobile_step2_action, composer),
                                ),
                                AnnotatedString(
                                    stringResource(R.string.screen_link_new_device_desktop_step3, composer),
                                ),
                            ),
                        ),
                    )
                    // 32 dp gap before the warning box.
                    (spacer as Any as ComposableLambda).invoke(companion.height(32.dp), composer, 0)
                    // The clip comes before background and padding, so the 12 dp rounded corners
                    // also shape the critical-colour fill, and the 16 dp padding sits inside that
                    // fill.
                    val clipped = companion.clip(RoundedCornerShape(12.dp))
                    val warningModifier = clipped.background(ElementTheme.getColors(composer).bgCriticalSubtle, RectangleShape)
                        .padding(16.dp)
                        .fillMaxWidth()
                    // The warning text is drawn in textCriticalPrimary on the bgCriticalSubtle
                    // background set above, using the fontBodyMdMedium style.
                    val warning = stringResource(R.string.screen_link_new_device_desktop_warning, composer)
                    TextKt.Text(
                        warning, warningModifier, ElementTheme.getColors(composer).textCriticalPrimary.value.toLong(), null, null,
                        0, false, 0, 0, null, TypographyTokens.fontBodyMdMedium, composer, 0, 0, 2040,
                    )
                    // Closes the node opened by startReusableNode. The spacers, steps and warning
                    // above become its children and are laid out by the column policy.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                // Forwards to IntRectKt.Digits, whereas branch 8 forwards to ProviderKt.Digits
                // with the same fixed flags.
                PinDigits(text, composerArg as GapComposer?, updateChangedFlags(1))
            }
            12 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Plain text in the fontBodyLgMedium style. Branch 19 makes the same call.
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, TypographyTokens.fontBodyLgMedium,
                        composer, 0, 0, 2046,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // 16 dp horizontal and 8 dp vertical padding around the text.
                    val modifier = companion.padding(16.dp, 8.dp)
                    val textPrimary = ElementTheme.getColors(composer).textPrimary.value.toLong()
                    // Unlike the other text branches, this one passes both a modifier and the
                    // textPrimary colour, with 48 as the first trailing int.
                    TextKt.Text(
                        text, modifier, textPrimary, null, null, 0, false, 0, 0, null,
                        TypographyTokens.fontBodyMdMedium, composer, 48, 0, 2040,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                // Forwarding branch aimed at TextContent, using the same fixed flags as the other
                // forwarding branches.
                MessagesReactionButtonKt.TextContent(text, composerArg as GapComposer?, updateChangedFlags(1))
            }
            15 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Secondary colour with fontBodyMdRegular. The default branch differs only in
                    // using fontBodySmRegular.
                    val textSecondary = ElementTheme.getColors(composer).textSecondary.value.toLong()
                    TextKt.Text(
                        text, null, textSecondary, null, null, 0, false, 0, 0, null,
                        TypographyTokens.fontBodyMdRegular, composer, 0, 0, 2042,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, TypographyTokens.fontBodyLgMedium,
                        composer, 0, 0, 2046,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Box policy that centres its content, so the single child below sits in the
                    // middle.
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    // The bare Modifier.Companion is materialised, so this box adds no size,
                    // padding or background of its own.
                    val materialized = composer.materialize(companion)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Same node sequence as branch 10: start, create when inserting or else reuse,
                    // set policy, locals and hash, reconcile, set modifier, emit children, then
                    // end.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(map, setResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hashCode, setCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    // EmojiText is the box's only child, called with the captured text and flags
                    // 0.
                    UserStatusViewKt.EmojiText(text, composer, 0)
                    // Closes the box node. Leaving this out after startReusableNode would leave
                    // the group unbalanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                // Forwarding branch aimed at ListSectionHeader, using the same fixed flags.
                ChangeRolesViewKt.ListSectionHeader(text, composerArg as GapComposer?, updateChangedFlags(1))
            }
            27 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text(
                        text, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every type value not listed above, whether 29 and up or negative, ends up in
                // this branch.
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val textSecondary = ElementTheme.getColors(composer).textSecondary.value.toLong()
                    TextKt.Text(
                        text, null, textSecondary, null, null, 0, false, 0, 0, null,
                        TypographyTokens.fontBodySmRegular, composer, 0, 0, 2042,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is always returned. Every branch draws into the composer and produces no value.
        return Unit
    }
}
