/*
 * Stands in for many different composable lambdas with one Function2 class. The classId fixed at
 * construction picks the branch of invoke that runs, and that branch casts the captured first,
 * second and third values to the types it needs. In every branch except 25, p1 is the composer.
 * Some branches then read p2 as changed flags so they can skip when nothing changed; the rest
 * forward straight to a screen composable. Branch 25 reads p1 and p2 as selection bounds for a
 * markdown editor instead. The constructors reorder their arguments into the three slots so that
 * each branch reads its values from the right places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.features.space.impl.root

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import io.element.android.libraries.core.compose.Updater
import io.element.android.libraries.core.compose.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nobcomputer.chat.R
import coil3.decode.ImageSource
import io.element.android.features.securebackup.impl.reset.password.Content
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordView
import io.element.android.features.preferences.impl.labs.LabsState
import io.element.android.features.preferences.impl.labs.LabsView
import io.element.android.features.roomdetails.impl.RoomDetailsState
import io.element.android.features.roomdetails.impl.RoomDetailsTopBar
import io.element.android.features.roomdetails.impl.members.RoomMemberListItem
import io.element.android.features.roomdetails.impl.members.RoomMemberWithIdentityState
import io.element.android.features.roomdirectory.api.RoomDescription
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryRoomRow
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryContent
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryState
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordState
import io.element.android.features.space.impl.addroom.SaveActionView
import io.element.android.features.startchat.impl.components.SearchSingleUserResultItem
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationContent
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationBottomMenu
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState.Step
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.architecture.AsyncAction.Failure
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.BigIcon.Style
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.theme.components.TextKt.TopAppBar
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.api.verification.VerificationRequest
import io.element.android.libraries.matrix.ui.components.SelectedRoom
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryMode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryState
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfPagesView
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import io.element.android.libraries.mediaviewer.impl.viewer.ThumbnailView
import io.element.android.libraries.permissions.api.localnetwork.LocalNetworkPermissionDialog
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState
import io.element.android.libraries.usersearch.api.UserSearchResult
import kotlinx.collections.immutable.ImmutableList
import io.element.android.libraries.designsystem.atomic.molecules.IconTitleSubtitleMolecule
import androidx.compose.ui.res.stringResource
import kotlin.ranges.IntRange
import io.element.android.libraries.mediaviewer.impl.gallery.LoadingMoreIndicator
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPage
import io.element.android.libraries.textcomposer.components.markdown.checkSuggestionNeeded
import io.element.android.libraries.designsystem.components.avatar.BitmapAvatar
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryTopBarActions
import org.maplibre.compose.map.`MapRuntimeKt$$ExternalSyntheticLambda5`
import org.maplibre.compose.resource.`MlnFfiResourceProvider$$ExternalSyntheticLambda0`
import io.sentry.SentryUUID
import io.element.android.libraries.featureflag.ui.FeatureListView

/**
 * Shared lambda body for several composables; [classId] selects which call is made
 * with the captured [first], [second] and [third] values.
 */
class SpaceViewLambda12 private constructor(
    val classId: Int,
    first: Any?,
    second: Any?,
    third: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds variant 14 with horizontal in first, vertical in second and modifier in third, the
     * slot order branch 14 reads. The trailing Int is accepted but never stored.
     */
    constructor(
        modifier: Modifier,
        horizontal: Arrangement.Horizontal,
        vertical: Alignment.Vertical,
        ignored: Int
    ) : this(14, horizontal, vertical, modifier)

    /**
     * Builds variant 11 with onLearnMore in second and outgoing in third, because branch 11 reads
     * the request from third and the callback from second. The trailing Int is dropped.
     */
    constructor(
        step: Step,
        outgoing: VerificationRequest.Outgoing,
        onLearnMore: Function0<Unit>,
        ignored: Int
    ) : this(11, step, onLearnMore, outgoing)

    /**
     * Stores the three values in the order given. The caller must pass them in the slot order the
     * chosen variant's branch casts, or invoke fails with a ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Int) : this(variant, first, second, third)

    /**
     * Same as the four-argument form, but takes an extra Int before the variant and discards it.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, variant: Int) : this(variant, first, second, third)

    /**
     * Puts the callback in second and the parameter named third in third, so callers pass the
     * callback last but the branch still reads it from second.
     */
    constructor(
        first: Any?,
        third: Any?,
        callback: Function0<Unit>,
        variant: Int
    ) : this(variant, first, callback, third)

    /**
     * Builds variant 26, which has no case of its own and so runs the else branch (the push
     * history top bar). It stores state in first, onBackClick in second and historyState in third.
     */
    constructor(
        onBackClick: Function0<Unit>?,
        state: MutableState<*>,
        historyState: PushHistoryState
    ) : this(26, state, onBackClick, historyState)

    /**
     * The captured values are never reassigned. Each branch reads them by slot and casts them, so
     * a wrong type only shows up when invoke runs.
     */
    val first: Any? = first
    val second: Any? = second
    val third: Any? = third

    /**
     * Returns Unit in every branch. Only branches 2, 6, 12, 15, 17 and the else branch read p2 as
     * changed flags. Branch 25 treats both arguments as ints.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel returned by rememberedValue when this group has stored nothing yet. Comparing
        // against it detects the first composition.
        val empty = Composer.Empty
        val unit = Unit
        when (classId) {
            0 -> {
                val shown = first as TopicViewerState.Shown

                val onDismiss = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                // Branches like this one do no skip check of their own. They pass p1 on as the
                // composer, leave p2 unused, and let the callee decide whether to recompose.
                TopicViewerBottomSheet(
                    shown, onDismiss, modifier, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            1 -> {
                val state = first as LabsState

                val onBackClick = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                LabsView(state, onBackClick, modifier, composer, Updater.updateChangedFlags(1))
                return unit
            }

            2 -> {
                val state = first as RoomDetailsState

                val onBackClick = second as Function0<Unit>
                val onActionClick = third as Function1<Any?, Unit>
                val composer = p1 as GapComposer

                // Only branches that check skipping themselves cast p2. A non-Int here would
                // throw.
                val changedFlags = p2 as Int
                // The low two bits decide whether the body must run. For example, flags 2 give (2
                // and 3) == 2, so execution is only forced if the composer is not skipping; flags
                // 3 or 0 give a true first argument, so the body runs.
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // Only canEdit is taken from the state, so other changes to RoomDetailsState
                    // do not reach the top bar through this call. The last argument passes 0 as
                    // the changed flags.
                    RoomDetailsTopBar(
                        onBackClick,
                        onActionClick,
                        state.canEdit,
                        composer,
                        0
                    )
                } else {
                    // Keeps the previously emitted top bar when both the flags and the composer
                    // allow skipping.
                    composer.skipToGroupEnd()
                }
                return unit
            }

            3 -> {
                val state = first as RoomMemberWithIdentityState

                val onClick = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                // The flag value passed here differs from the 1 used by most branches. It is
                // passed through unchanged.
                RoomMemberListItem(
                    state, onClick, modifier, composer, Updater.updateChangedFlags(385)
                )
                return unit
            }

            4 -> {
                val description = first as RoomDescription

                val onClick = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                RoomDirectoryRoomRow(
                    description, onClick, modifier, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            5 -> {
                val state = first as RoomDirectoryState

                val onResultClick = second as Function1<Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                RoomDirectoryContent(
                    state, onResultClick, modifier, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            6 -> {
                // Holds the password text being edited. Its value is read at each run and passed
                // to Content.
                val state = first as MutableState<String>
                val passwordState = third as ResetIdentityPasswordState

                val onBackClick = second as Function0<Unit>
                val composer = p1 as GapComposer

                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    val value = state.value
                    // Uses the non-short-circuit or so that both changed checks run on every
                    // composition. This keeps the composer's recorded slots in the same order each
                    // time.
                    val changed = composer.changedInstance(passwordState) or composer.changed(state)
                    var remembered = composer.rememberedValue()
                    // Rebuilds the input callback when the password state instance or the text
                    // holder changes, or on first composition. Otherwise the stored callback is
                    // reused so Content sees a stable function.
                    if (changed || remembered === empty) {
                        remembered = SpaceViewLambda5(27, passwordState, state)
                        composer.updateRememberedValue(remembered)
                    }
                    // Shows an error whenever the reset action is a Failure. Any other AsyncAction
                    // state passes false.
                    Content(
                        value,
                        remembered as Function1<Any?, Unit>,
                        passwordState.resetAction is Failure,
                        onBackClick,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            7 -> {
                val state = first as ResetIdentityPasswordState

                val onBackClick = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                ResetIdentityPasswordView(
                    state, onBackClick, modifier, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            8 -> {
                val action = first as AsyncAction<*>

                val onSuccess = second as Function0<Unit>
                val onErrorDismiss = third as Function0<Unit>
                val composer = p1 as GapComposer

                SaveActionView(
                    action, onSuccess, onErrorDismiss, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            9 -> {
                val name = first as String

                val data = second as AvatarData
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                SpaceAvatarAndNameRow(
                    name, data, modifier, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            10 -> {
                val result = first as UserSearchResult

                val onClick = second as Function0<Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                SearchSingleUserResultItem(
                    result, onClick, modifier, composer, Updater.updateChangedFlags(385)
                )
                return unit
            }

            11 -> {
                val step = first as Step

                // The request comes from the third slot, matching the constructor at the top that
                // puts the outgoing request last.
                val outgoing = third as VerificationRequest.Outgoing
                val onLearnMore = second as Function0<Unit>
                val composer = p1 as GapComposer

                // Unlike branch 12, this variant does no skip check and passes the request it
                // captured directly.
                OutgoingVerificationContent(
                    step, outgoing, onLearnMore, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            12 -> {
                val step = first as Step

                // This variant captures the whole verification state and reads its request at each
                // run. A replaced request is picked up on the next recomposition.
                val state = third as OutgoingVerificationState
                val onLearnMore = second as Function0<Unit>
                val composer = p1 as GapComposer

                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    OutgoingVerificationContent(
                        step,
                        state.request,
                        onLearnMore,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            13 -> {
                val state = first as OutgoingVerificationState

                val onStart = second as Function0<Unit>
                val onCancel = third as Function0<Unit>
                val composer = p1 as GapComposer

                OutgoingVerificationBottomMenu(
                    state, onStart, onCancel, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            14 -> {
                // The modifier sits in third because the dedicated constructor moves it there,
                // while first and second hold the arrangement and alignment.
                val modifier = third as Modifier
                val horizontal = first as Arrangement.Horizontal

                val vertical = second as Alignment.Vertical
                val composer = p1 as GapComposer

                ImageSource.Metadata.IconTitlePlaceholdersRowMolecule_AjpBEmI(
                    modifier, horizontal, vertical, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            15 -> {
                val title = first as String

                val subtitle = second as String
                val style = third as Style
                val composer = p1 as GapComposer

                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // Adds fixed padding of 8dp at the start and end and 16dp at the bottom around
                    // the title and subtitle. The remaining arguments are passed as constants.
                    IconTitleSubtitleMolecule(
                        title,
                        subtitle,
                        style,
                        Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp),
                        false,
                        composer,
                        0,
                        16
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            16 -> {
                val data = first as AvatarData

                val bitmap = second as Bitmap
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                BitmapAvatar(
                    data, bitmap, modifier, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            17 -> {
                val list = first as ImmutableList<*>

                // May be null; the null value is compared by changed like any other.
                val selected = second as Int?
                val onClick = third as Function1<Any?, Unit>
                val composer = p1 as GapComposer

                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // The list is compared by instance and the selected index by value, so a new
                    // list instance rebuilds the content lambda even when its items are equal.
                    val listChanged = composer.changedInstance(list) or composer.changed(selected)
                    val changed = listChanged or composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    // The item content lambda is rebuilt only when the list, the selection or the
                    // click callback changes, or on first composition. Otherwise LazyColumn gets
                    // the same remembered function.
                    if (changed || remembered === empty) {
                        remembered = `MapRuntimeKt$$ExternalSyntheticLambda5`(list, selected, onClick, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    // Only the remembered content lambda is supplied; every other parameter is
                    // passed as null or false.
                    ImageSource.Metadata.LazyColumn(
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        remembered as Function1<Any?, Unit>,
                        composer,
                        0,
                        511
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            18 -> {
                val list = first as ImmutableList<*>

                val onCheckedChange = second as Function2<Any?, Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                FeatureListView(
                    list, onCheckedChange, modifier, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            19 -> {
                val info = first as SelectRoomInfo

                val onRemoveRoom = second as Function1<Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                SelectedRoom(info, onRemoveRoom, modifier, composer, Updater.updateChangedFlags(1))
                return unit
            }

            20 -> {
                val mode = first as MediaGalleryMode

                val state = second as MediaGalleryState
                val onItemClick = third as Function1<Any?, Unit>
                val composer = p1 as GapComposer

                // This call uses a changed-flags value of 65 rather than 1. It is passed on as
                // given.
                MediaGalleryPage(
                    mode, state, onItemClick, composer, Updater.updateChangedFlags(65)
                )
                return unit
            }

            21 -> {
                val loadingIndicator = first as MediaItem.LoadingIndicator

                val onVisible = second as Function1<Any?, Unit>
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                LoadingMoreIndicator(
                    loadingIndicator, onVisible, modifier, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            22 -> {
                val data = first as AsyncData<*>

                val state = second as LazyListState
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                PdfPagesView(data, state, modifier, composer, Updater.updateChangedFlags(1))
                return unit
            }

            23 -> {
                val source = first as MediaSource

                val info = second as MediaInfo
                val modifier = third as Modifier
                val composer = p1 as GapComposer

                ThumbnailView(
                    source, info, modifier, composer, Updater.updateChangedFlags(65)
                )
                return unit
            }

            24 -> {
                val dialog = first as LocalNetworkPermissionDialog

                val onContinue = second as Function0<Unit>
                val onDismiss = third as Function0<Unit>
                val composer = p1 as GapComposer

                // A bare Modifier is passed, so this variant has no way to add a modifier of its
                // own.
                SentryUUID.LocalNetworkPermissionDialogView(
                    dialog, onContinue, onDismiss, Modifier, composer, Updater.updateChangedFlags(1)
                )
                return unit
            }

            25 -> {
                val state = first as MarkdownTextEditorState

                val view = second as MarkdownEditText
                val onSuggestionChange = third as Function1<Any?, Unit>
                // This branch runs outside composition. p1 and p2 are the selection start and end
                // rather than a composer and flags.
                val selectionStart = p1 as Int
                val selectionEnd = p2 as Int

                // The range includes both ends. For example, start 3 and end 7 give 3..7, and a
                // collapsed caret at 5 gives 5..5.
                val range = IntRange(selectionStart, selectionEnd)
                state.selection = range

                val editableText = view.getEditableText()

                // The suggestion is recomputed from the current editable text after every
                // selection change, so moving the caret can clear or set it.
                val suggestion = checkSuggestionNeeded(editableText)
                state.currentSuggestion = suggestion

                // The callback receives the value just stored on the state, not a separate copy of
                // the suggestion.
                onSuggestionChange.invoke(state.currentSuggestion)
                return unit
            }

            else -> {
                // Any classId outside 0 to 25 lands here, including 26 from the three-argument
                // constructor.
                val onBackClick = second as Function0<Unit>

                val state = first as MutableState<*>
                val historyState = third as PushHistoryState
                val composer = p1 as GapComposer

                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // Builds the push history top bar. The title comes from a string resource. The
                    // navigation slot wraps onBackClick, and the actions slot draws
                    // PushHistoryTopBarActions from the shared state and history state. Each slot
                    // is remembered under its own fixed key.
                    TopAppBar(
                        stringResource(R.string.screen_push_history_title, composer),
                        null,
                        rememberComposableLambda(
                            -1280153310,
                            true,
                            `MlnFfiResourceProvider$$ExternalSyntheticLambda0`(24, onBackClick),
                            composer
                        ),
                        rememberComposableLambda(
                            598905753, true, PushHistoryTopBarActions(state, historyState), composer
                        ),
                        null,
                        null,
                        composer,
                        3456,
                        114
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
