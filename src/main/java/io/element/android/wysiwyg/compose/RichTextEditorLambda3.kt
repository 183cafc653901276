/*
 * Stores a numeric selector plus four untyped values and one extra int, and on invoke calls one of
 * 27 composable functions with those values. Callers build an instance through one of the
 * constructors, and each constructor puts its arguments into the slots the matching branch reads
 * back. invoke then casts the composer argument to GapComposer, casts each slot to the parameter
 * type that branch needs, and forwards the extra int. In most branches that int goes through
 * Updater.updateChangedFlags with bit 1 set. Instances hold only immutable fields and share no
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.wysiwyg.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import io.element.android.libraries.core.compose.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.core.net.UriKt

import coil3.util.LifecyclesKt

import io.element.android.emojibasebindings.Emoji
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleState
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyState
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyViewKt
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingState
import io.element.android.features.preferences.impl.root.PreferencesRootState
import io.element.android.features.preferences.impl.root.PreferencesRootViewKt
import io.element.android.features.preferences.impl.userstatus.UserStatusViewKt
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverState
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverViewKt
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersViewKt
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryState
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryViewKt
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableState
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableViewKt
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyState
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyViewKt
import io.element.android.features.space.impl.addroom.AddRoomToSpaceState
import io.element.android.features.space.impl.addroom.AddRoomToSpaceViewKt
import io.element.android.features.space.impl.root.SpaceViewKt
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ColorationMode
import io.element.android.features.viewfolder.impl.file.FileContentKt
import io.element.android.features.viewfolder.impl.folder.ViewFolderState
import io.element.android.features.viewfolder.impl.folder.ViewFolderViewKt
import io.element.android.libraries.accountselect.impl.AccountSelectState
import io.element.android.libraries.accountselect.impl.AccountSelectViewKt
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState
import io.element.android.libraries.matrix.api.timeline.Timeline.PaginationDirection
import io.element.android.libraries.matrix.api.timeline.item.event.ProfileDetails
import io.element.android.libraries.matrix.ui.media.contentvalidation.ContentValidationValue
import io.element.android.libraries.matrix.ui.messages.sender.SenderNameMode
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerState
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerViewKt
import io.element.android.libraries.mediaviewer.impl.gallery.ui.CaptionViewKt
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerKt
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectState
import io.element.android.libraries.roomselect.impl.RoomSelectViewKt
import io.element.android.libraries.textcomposer.TextComposerKt

import kotlin.Function
import kotlin.Unit
import io.element.android.libraries.matrix.ui.messages.sender.SenderName
import io.element.android.libraries.emoji.impl.picker.SkinTonePicker

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

import org.jsoup.helper.Validate

/**
 * Shared restart lambda for several composables; [classId] selects which composable is re-invoked
 * with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class RichTextEditorLambda3 : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and chooses the branch in invoke. Ids 0 to 25 each have their own
     * branch, and every other value, including the 26 set by the last constructor, runs the else
     * branch.
     */
    private val classId: Int
    /**
     * first, second, third and fourth are untyped slots whose meaning depends on classId, and
     * extra is the int forwarded to the target. A slot holding the wrong type for its id is not
     * caught at construction; the cast in invoke throws ClassCastException only when the lambda
     * runs.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val extra: Int

    /**
     * Builds branch 18. text goes into second and modifier into third, which is where branch 18
     * reads them, even though SearchField takes modifier before text.
     */
    constructor(state: TextFieldState, modifier: Modifier, text: String, interactionSource: MutableInteractionSource, flags: Int) {
        classId = 18
        first = state
        second = text
        third = modifier
        fourth = interactionSource
        extra = flags
    }

    /**
     * Copies the fields to locals and dispatches on classId. composerParam must be a GapComposer
     * and changedParam an Int, or a cast throws. Every branch returns Unit after calling its
     * composable, so the result never depends on what the composable does.
     */
    override fun invoke(composerParam: Any?, changedParam: Any?): Any? {
        val id = classId
        val flags = extra
        // Kept in a local so each branch can return the same Unit value.
        val unit = Unit
        val fourthArg = fourth
        val thirdArg = third
        val firstArg = first
        val secondArg = second
        when (id) {
            0 -> {
                val state = firstArg as RichTextEditorState
                val text = secondArg as String
                val modifier = thirdArg as Modifier
                val style = fourthArg as RichTextEditorStyle
                // The composer is forwarded unchanged to the target, so any composer of another
                // class fails this cast before anything runs.
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                // The stored extra gets bit 1 set before Updater.updateChangedFlags runs. For
                // example, extra 4 gives 4 or 1 = 5, and extra 5 stays 5.
                PreviewEditor(state, text, modifier, style, composer, Updater.updateChangedFlags(1 or flags))
                return unit
            }
            1 -> {
                val state = firstArg as ModerationAndSafetyState
                val callback = secondArg as Function0<Unit>
                // The second callback sits in fourth and the modifier in third. The target takes
                // both callbacks before the modifier, so the slots are read out of order to match.
                val secondCallback = fourthArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                // Arguments go in the target's parameter order: state, both callbacks, modifier,
                // composer, then the changed flags computed from extra.
                ModerationAndSafetyViewKt.ModerationAndSafetyView(state, callback, secondCallback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            2 -> {
                val state = firstArg as EditDefaultNotificationSettingState
                // The callback takes one argument and is typed Function1<Any?, Unit>. Its real
                // parameter type is not checked here, because generic casts are unchecked on the
                // JVM.
                val callback = secondArg as Function1<Any?, Unit>
                val secondCallback = fourthArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                Validate.EditDefaultNotificationSettingView(state, callback, secondCallback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            3 -> {
                // A ColumnScopeInstance is stored as a value and passed as the first argument, the
                // column scope that MultiAccountSection is called with.
                val instance = firstArg as androidx.compose.foundation.layout.ColumnScopeInstance
                val state = secondArg as PreferencesRootState
                val callback = thirdArg as Function0<Unit>
                val secondCallback = fourthArg as Function1<Any?, Unit>
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                PreferencesRootViewKt.MultiAccountSection(instance, state, callback, secondCallback, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            4 -> {
                // This branch has no Modifier, so the four slots are read in plain order: state,
                // renderer, one-argument callback, no-argument callback.
                val state = firstArg as DefaultEmojiPickerState
                val renderer = secondArg as DefaultEmojiPickerRenderer
                val callback = thirdArg as Function1<Any?, Unit>
                val secondCallback = fourthArg as Function0<Unit>
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                UserStatusViewKt.EmojiPickerBottomSheet(state, renderer, callback, secondCallback, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            5 -> {
                // text comes from the second slot but is the first argument, and the three
                // no-argument callbacks come from first, third and fourth in that order. The
                // constructor at the end with id 5 fills them to match.
                val text = secondArg as String
                val callback = firstArg as Function0<Unit>
                val secondCallback = thirdArg as Function0<Unit>
                val thirdCallback = fourthArg as Function0<Unit>
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                UriKt.CrashDetectionContent(text, callback, secondCallback, thirdCallback, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            6 -> {
                val state = firstArg as RoomAliasResolverState
                val callback = secondArg as Function0<Unit>
                val secondCallback = fourthArg as Function1<Any?, Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                RoomAliasResolverViewKt.RoomAliasResolverView(state, callback, secondCallback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            7 -> {
                // AsyncData is star-projected, so the cast checks only the outer class and not the
                // type of the data it holds.
                val data = firstArg as AsyncData<*>
                val callback = secondArg as Function1<Any?, Unit>
                val secondCallback = thirdArg as Function0<Unit>
                val thirdCallback = fourthArg as Function0<Unit>
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int).toInt()
                RoomAliasResolverViewKt.ResolvedRoomAliasView(data, callback, secondCallback, thirdCallback, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            8 -> {
                val state = firstArg as DefaultInvitePeopleState
                val callback = secondArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                // The fourth slot holds a composable content lambda, passed as the trailing
                // content argument after the modifier.
                val content = fourthArg as ComposableLambdaImpl
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                RoomInviteMembersViewKt.RoomInviteMembersView(state, callback, modifier, content, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            9 -> {
                val state = firstArg as RoomDirectoryState
                val callback = secondArg as Function1<Any?, Unit>
                val secondCallback = fourthArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                RoomDirectoryViewKt.RoomDirectoryView(state, callback, secondCallback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            10 -> {
                val state = firstArg as SecureBackupDisableState
                val callback = secondArg as Function0<Unit>
                val secondCallback = fourthArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                SecureBackupDisableViewKt.SecureBackupDisableView(state, callback, secondCallback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            11 -> {
                val state = firstArg as SecureBackupEnterRecoveryKeyState
                val callback = secondArg as Function0<Unit>
                val secondCallback = fourthArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                SecureBackupEnterRecoveryKeyViewKt.SecureBackupEnterRecoveryKeyView(state, callback, secondCallback,
                        modifier, composer, Updater.updateChangedFlags(flags or 1))
                return unit
            }
            12 -> {
                val state = firstArg as AddRoomToSpaceState
                val callback = secondArg as Function0<Unit>
                val secondCallback = fourthArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                AddRoomToSpaceViewKt.AddRoomToSpaceView(state, callback, secondCallback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            13 -> {
                val text = secondArg as String
                // The action comes from first and the text from second, while the target takes
                // text first. The branch-13 constructor stores them in that crossed order.
                val action = firstArg as AsyncAction<*>
                val callback = thirdArg as Function0<Unit>
                val secondCallback = fourthArg as Function0<Unit>
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                // Here the changed flags come from the constant 1 alone, and extra is passed as
                // the third positional argument. For extra 2, the call is
                // RemoveRoomsActionView(text, action, 2, callbacks…, composer,
                // updateChangedFlags(1)).
                val changedFlags = Updater.updateChangedFlags(1)
                SpaceViewKt.RemoveRoomsActionView(text, action, flags, callback, secondCallback, composer, changedFlags)
                return unit
            }
            14 -> {
                // The list is star-projected, so its element type is not checked at this cast.
                val files = firstArg as ImmutableList<*>
                val mode = secondArg as ColorationMode
                val callback = fourthArg as Function1<Any?, Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                FileContentKt.FileContent(files, mode, callback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            15 -> {
                val state = firstArg as ViewFolderState
                val callback = secondArg as Function1<Any?, Unit>
                val secondCallback = fourthArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                ViewFolderViewKt.ViewFolderView(state, callback, secondCallback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            16 -> {
                val state = firstArg as AccountSelectState
                val callback = secondArg as Function1<Any?, Unit>
                val secondCallback = fourthArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                AccountSelectViewKt.AccountSelectView(state, callback, secondCallback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            17 -> {
                val text = secondArg as String
                val modifier = thirdArg as Modifier
                // The FontStyle is read from first, but the target takes it third, after text and
                // modifier. The branch-17 constructor stores it in first.
                val style = firstArg as FontStyle
                val textStyle = fourthArg as TextStyle
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                // The changed flags are built from the constant 1, and extra is appended as one
                // more trailing int after them rather than merged into them.
                coil3.util.LifecyclesKt.RoomPreviewTitleAtom_6ib9kFg(text, modifier, style, textStyle, composer,
                        Updater.updateChangedFlags(1), flags)
                return unit
            }
            18 -> {
                val state = firstArg as TextFieldState
                val modifier = thirdArg as Modifier
                val text = secondArg as String
                val interactionSource = fourthArg as MutableInteractionSource
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                // Parameter order is state, modifier, text, interaction source. The slots are read
                // as first, third, second, fourth to fit it.
                IconKt.SearchField(state, modifier, text, interactionSource, composer, Updater.updateChangedFlags(flags or 1))
                return unit
            }
            19 -> {
                val emoji = firstArg as Emoji
                val emojis = secondArg as kotlinx.collections.immutable.ImmutableSet<*>
                val callback = fourthArg as Function1<Any?, Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                // As in branch 13, the changed flags come only from the constant 1, while extra is
                // passed as the second positional argument, between the emoji and the set.
                val changedFlags = Updater.updateChangedFlags(1)
                // The emoji set is star-projected, and the one-argument callback from fourth comes
                // before the modifier from third.
                SkinTonePicker(emoji, flags, emojis, callback, modifier, composer, changedFlags)
                return unit
            }
            20 -> {
                val text = secondArg as String
                // details sits in first and text in second. SenderName takes text first, so they
                // are read crossed.
                val details = firstArg as ProfileDetails
                val mode = fourthArg as SenderNameMode
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                SenderName(text, details, mode, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            21 -> {
                val state = firstArg as FileViewerState
                val viewer = secondArg as DefaultTextFileViewer
                val callback = fourthArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                FileViewerViewKt.FileViewerView(state, viewer, callback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            22 -> {
                // The validation value comes before the text, and the content lambda from fourth
                // is passed after the modifier.
                val value = firstArg as ContentValidationValue
                val text = secondArg as String
                val modifier = thirdArg as Modifier
                val content = fourthArg as ComposableLambdaImpl
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                CaptionViewKt.GalleryFileListItem(value, text, modifier, content, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            23 -> {
                val state = firstArg as LocalMediaViewState
                val media = secondArg as LocalMedia
                val callback = fourthArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                PdfViewerKt.MediaPdfView(state, media, callback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            24 -> {
                // The presenter is not an argument here; it is the receiver, and
                // NoMoreItemsSnackBarDisplayer is called on it.
                val presenter = firstArg as MediaViewerPresenter
                // The int state and the star-projected State are passed on as objects, without
                // reading their values, so the target sees later changes to them.
                val state = secondArg as ParcelableSnapshotMutableIntState
                val stateRef = thirdArg as State<*>
                // The pagination direction is the last value before the composer and changed
                // flags; there is no Modifier in this branch.
                val direction = fourthArg as PaginationDirection
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                presenter.NoMoreItemsSnackBarDisplayer(state, stateRef, direction, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            25 -> {
                val state = firstArg as RoomSelectState
                val callback = secondArg as Function0<Unit>
                val secondCallback = fourthArg as Function1<Any?, Unit>
                val modifier = thirdArg as Modifier
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                // The plain callback from second is passed before the one-argument callback from
                // fourth, then the modifier from third.
                RoomSelectViewKt.RoomSelectView(state, callback, secondCallback, modifier, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
            else -> {
                // Runs for id 26 from the last constructor and for any other id outside 0 to 25.
                // For id 99, the slots are still cast as String, Function0, Function1, Function0,
                // and a mismatch throws ClassCastException.
                val text = secondArg as String
                val callback = firstArg as Function0<Unit>
                val secondCallback = thirdArg as Function1<Any?, Unit>
                val thirdCallback = fourthArg as Function0<Unit>
                val composer = composerParam as androidx.compose.runtime.GapComposer
                (changedParam as Int)
                // EditLinkDialog gets the text from second, then the no-argument, one-argument and
                // no-argument callbacks from first, third and fourth.
                TextComposerKt.EditLinkDialog(text, callback, secondCallback, thirdCallback, composer,
                        Updater.updateChangedFlags(flags or 1))
                return unit
            }
        }
    }

    /**
     * Builds branch 19. The emoji goes into first, the set into second, the modifier into third
     * and the callback into fourth, and the int flags become extra, which branch 19 passes as its
     * own positional argument.
     */
    constructor(emoji: Emoji, flags: Int, emojis: kotlinx.collections.immutable.ImmutableSet<*>, callback: Function1<*, *>, modifier: Modifier, changed: Int) {
        classId = 19
        first = emoji
        extra = flags
        second = emojis
        fourth = callback
        third = modifier
    }

    /**
     * Takes the branch id explicitly and stores the four values in the given order. The caller
     * must already have placed them in the slots that branch reads, for example a Modifier in
     * third for branches 1, 2 or 6.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, flags: Int, id: Int) : super() {
        classId = id
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
        extra = flags
    }

    /**
     * Same as the generic constructor, but it puts the Modifier into third and the function into
     * fourth. That fits branches that read a callback from fourth and a modifier from third, such
     * as 14, 15 or 21.
     */
    constructor(firstValue: Any?, secondValue: Any?, callback: Function<*>, modifier: Modifier, flags: Int, id: Int) : super() {
        classId = id
        first = firstValue
        second = secondValue
        third = modifier
        fourth = callback
        extra = flags
    }

    /**
     * Builds branch 17. The FontStyle goes into first, the string into second, the modifier into
     * third and the TextStyle into fourth. The last parameter becomes extra, which branch 17
     * passes after its changed flags.
     */
    constructor(style: String, modifier: Modifier, fontStyle: FontStyle, textStyle: TextStyle, flags: Int, changed: Int) {
        classId = 17
        first = fontStyle
        second = style
        third = modifier
        fourth = textStyle
        extra = changed
    }

    /**
     * Builds branch 13. The action goes into first and the text into second, the reverse of the
     * parameter order, so branch 13 can read action from first and text from second.
     */
    constructor(text: String, action: AsyncAction<*>, flags: Int, callback: Function0<*>, secondCallback: Function0<*>, changed: Int) {
        classId = 13
        first = action
        second = text
        third = callback
        fourth = secondCallback
        extra = flags
    }

    /**
     * `details` goes to the first slot and `text` to the second. Branch 20 reads them back in that
     * order and calls SenderName with text first.
     */
    constructor(text: String, details: ProfileDetails, mode: SenderNameMode, modifier: Modifier, flags: Int) {
        // The mode goes into fourth and the modifier into third, which is where branch 20 reads
        // them before passing the modifier last.
        classId = 20
        first = details
        second = text
        third = modifier
        fourth = mode
        extra = flags
    }

    /**
     * Builds branch 5. The first callback goes into first, the text into second, and the remaining
     * two callbacks into third and fourth.
     */
    constructor(text: String, callback: Function0<*>, secondCallback: Function0<*>, thirdCallback: Function0<*>, flags: Int) {
        classId = 5
        first = callback
        second = text
        third = secondCallback
        fourth = thirdCallback
        extra = flags
    }

    /**
     * Id 26 has no case of its own, so this instance always runs the else branch. The one-argument
     * callback goes into third, which is where that branch casts it to Function1.
     */
    constructor(text: String, callback: Function0<*>, secondCallback: Function1<*, *>, thirdCallback: Function0<*>, flags: Int) {
        classId = 26
        first = callback
        second = text
        third = secondCallback
        fourth = thirdCallback
        extra = flags
    }
}
