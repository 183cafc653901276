/*
 * Builds 27 RichTextEditorLambda3 instances from very different argument sets and hands them to
 * RestartCheck. Its check is given the texts expected, in order, along with the class and the
 * count 27. The file-level suppression lets the test construct RichTextEditorLambda3 and use
 * ComposableLambdaImpl even though they are not normally visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.wysiwyg.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import io.element.android.emojibasebindings.Emoji
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleState
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyState
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingState
import io.element.android.features.preferences.impl.root.PreferencesRootState
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverState
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryState
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableState
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyState
import io.element.android.features.space.impl.addroom.AddRoomToSpaceState
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ColorationMode
import io.element.android.features.viewfolder.impl.folder.ViewFolderState
import io.element.android.libraries.accountselect.impl.AccountSelectState
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.RestartCheck
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.api.timeline.item.event.ProfileDetails
import io.element.android.libraries.matrix.ui.media.contentvalidation.ContentValidationValue
import io.element.android.libraries.matrix.ui.messages.sender.SenderNameMode
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerState
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import org.junit.Test

/**
 * A single test covers every argument shape the lambda class accepts.
 */
class RichTextEditorLambda3Test {
    /**
     * The constructors take six or five arguments. Many six-argument calls end with their own list
     * position (1 to 25), while a few other entries end in 0.
     */
    @Test
    fun eachTargetDrawsAndRestartsThroughTheLambda() {
        // A no-argument callback that does nothing; it is passed wherever a () -> Unit slot is
        // needed.
        val f0 = {}
        // Because function parameters are contravariant, a lambda taking Any? fits any
        // one-parameter callback slot, so one value serves every such slot.
        val f1 = { _: Any? -> }
        // The bare Modifier companion, with no modifications, is passed as the modifier argument.
        val m = Modifier
        // A composable slot body whose text, "Slot body", appears in the expected list.
        val body: @Composable () -> Unit = { BasicText("Slot body") }
        // The double cast through Any lets the composable value be passed where a
        // ComposableLambdaImpl is required; it throws ClassCastException if the runtime object is
        // not one. Both the invite-people and the content-validation entries use it.
        val slot = body as Any as ComposableLambdaImpl
        // A text file viewer built with two null arguments, used only by the file-viewer entry.
        val viewer = DefaultTextFileViewer(null, null)
        // The list holds 27 lambdas but 37 expected strings, so some entries account for more than
        // one text. Several strings are list toString forms such as "[@a:x, @b:x]", matching the
        // lists passed to the constructors.
        RestartCheck(lambdas = listOf(
            RichTextEditorLambda3(RichTextEditorState(""), "Message…", m, RichTextEditorStyle(), 0, 0),
            RichTextEditorLambda3(ModerationAndSafetyState(true), f0, m, f0, 0, 1),
            RichTextEditorLambda3(EditDefaultNotificationSettingState("All messages"), f1, m, f0, 0, 2),
            RichTextEditorLambda3(ColumnScopeInstance, PreferencesRootState(listOf("@a:x", "@b:x")), f0, f1, 0, 3),
            RichTextEditorLambda3(DefaultEmojiPickerState(listOf("😀")), DefaultEmojiPickerRenderer(), f1, f0, 0, 4),
            RichTextEditorLambda3("Chat", f0, f0, f0, 0),
            RichTextEditorLambda3(RoomAliasResolverState("#alias:x"), f0, m, f1, 0, 6),
            RichTextEditorLambda3(AsyncData.Success("!room:x"), f1, f0, f0, 0, 7),
            RichTextEditorLambda3(DefaultInvitePeopleState(listOf("@eve:x")), f0, m, slot, 0, 8),
            RichTextEditorLambda3(RoomDirectoryState("gardening"), f1, m, f0, 0, 9),
            RichTextEditorLambda3(SecureBackupDisableState("Enabled"), f0, m, f0, 0, 10),
            RichTextEditorLambda3(SecureBackupEnterRecoveryKeyState("EsTx Abcd"), f0, m, f0, 0, 11),
            RichTextEditorLambda3(AddRoomToSpaceState(listOf("Lounge")), f0, m, f0, 0, 12),
            RichTextEditorLambda3("Remove rooms", AsyncAction.Uninitialized, 2, f0, f0, 0),
            RichTextEditorLambda3(persistentListOf("a = 1", "b = 2"), ColorationMode.None, m, f1, 0, 14),
            RichTextEditorLambda3(ViewFolderState("/logs"), f1, m, f0, 0, 15),
            RichTextEditorLambda3(AccountSelectState(listOf("@me:x")), f1, m, f0, 0, 16),
            RichTextEditorLambda3("Book club", m, FontStyle.Italic, TextStyle(), 0, 0),
            RichTextEditorLambda3(TextFieldState("tea"), m, "Search", MutableInteractionSource(), 0),
            RichTextEditorLambda3(Emoji("👍"), 0, persistentSetOf<Any>(), f1, m, 0),
            RichTextEditorLambda3("@bob:x", ProfileDetails.Ready("Bob B"), SenderNameMode.Timeline, m, 0),
            RichTextEditorLambda3(FileViewerState("trace.txt"), viewer, m, f0, 0, 21),
            RichTextEditorLambda3(ContentValidationValue.Valid, "report.pdf", m, slot, 0, 22),
            RichTextEditorLambda3(LocalMediaViewState(), LocalMedia("file:/a.pdf", "a.pdf"), m, f0, 0, 23),
            RichTextEditorLambda3(MediaViewerPresenter(), ParcelableSnapshotMutableIntState(0), mutableStateOf(null), Timeline.PaginationDirection.FORWARDS, 0, 24),
            RichTextEditorLambda3(RoomSelectState("lou"), f0, m, f1, 0, 25),
            RichTextEditorLambda3("https://x.org", f0, f1, f0, 0),
        )).check(listOf("Message…", "Moderation and safety", "Blocked users", "All messages", "[@a:x, @b:x]", "Add account", "[😀]",
            "Chat crashed", "Yes", "#alias:x", "Success(data=!room:x)", "Retry", "[@eve:x]", "Slot body", "gardening", "Turn off backup",
            "EsTx Abcd", "[Lounge]", "Selected: 2", "Remove", "a = 1\nb = 2", "/logs", "[@me:x]", "Book club", "Search", "tea", "Skin tone", "👍",
            "Bob B", "trace.txt", "report.pdf", "a.pdf", "No more items", "lou", "Edit link", "https://x.org", "Save"),
            RichTextEditorLambda3::class.java, 27)
    }
}
