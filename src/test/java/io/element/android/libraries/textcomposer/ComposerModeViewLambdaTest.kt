/*
 * Checks that ComposerModeViewLambda, one class with many constructor shapes, draws 24 different
 * targets and restarts through itself. Each call pairs a state or model with callbacks, a Modifier
 * and integer flags. In most calls the last integer counts up with the target's place in the list.
 * RestartCheck composes all the targets in one scene, and the test compares the texts they draw.
 * Closing the scene then runs the one dispose callback that the test records.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.textcomposer

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.media3.common.MediaMetadata
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsState
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNavigator
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsState
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode
import io.element.android.features.roomdetails.impl.members.RoomMemberListState
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsState
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditState
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressState
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyState
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.file.ColorationMode
import io.element.android.features.viewfolder.impl.file.ViewFileState
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.toast.AndroidToastHelper
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.RestartCheck
import io.element.android.libraries.htmlrenderer.api.ListNode
import io.element.android.libraries.htmlrenderer.api.QuoteNode
import io.element.android.libraries.htmlrenderer.api.ui.RenderContext
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerState
import io.element.android.libraries.textcomposer.model.MessageComposerMode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteState
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test

class ComposerModeViewLambdaTest {
    @Test
    fun eachTargetDrawsAndRestartsThroughTheLambda() {
        // f0 and f1 are no-op callbacks taking zero and one argument. They are reused wherever a
        // target needs a callback the test does not check.
        val f0 = {}
        val f1 = { _: Any? -> }
        val m = Modifier
        // Collects, in order, the keys that the effects hand on and then the disposal marker.
        val seen = mutableListOf<Any?>()
        val sheet: @Composable () -> Unit = { BasicText("Sheet body") }
        // The viewer is built with null helpers and is shared by three targets below.
        val viewer = DefaultTextFileViewer(AndroidClipboardHelper(null), AndroidToastHelper(null))
        // One render context is shared by the list node and quote node targets.
        val context = RenderContext()
        val suite = TroubleshootTestSuiteState("Running", persistentListOf("Push test"))
        // Building the RestartCheck already composes the lambdas, which is why the effect keys can
        // be checked before check runs. The signed-out target hands on "@me:x". The "reply" target
        // hands on its key and adds "disposed" when it leaves the composition.
        val check = RestartCheck(lambdas = listOf(
            ComposerModeViewLambda(MessageComposerMode.Special("Original text"), f0, m, 0, 0),
            ComposerModeViewLambda(ChangeRoomPermissionsState("Moderation"), f1, m, 0, 1),
            ComposerModeViewLambda(RolesAndPermissionsState(2), object : RolesAndPermissionsNavigator {}, m, 0, 2),
            ComposerModeViewLambda(RoomMemberListState(listOf("Dan")), RoomMemberListNode(), m, 0, 3),
            ComposerModeViewLambda(RoomNotificationSettingsState("Mentions only"), f0, m, 0, 4),
            ComposerModeViewLambda(RoomDetailsEditState("Garden"), f0, m, 0, 5),
            ComposerModeViewLambda(EditRoomAddressState("#garden:x"), f0, m, 0, 6),
            ComposerModeViewLambda(SecurityAndPrivacyState(true), f1, m, 0, 7),
            ComposerModeViewLambda(SignedOutPresenter(0, null, null), "@me:x", { id: Any? -> seen += id }, 0, 8),
            ComposerModeViewLambda(viewer, persistentListOf("first", "second"), m, 0, 9),
            ComposerModeViewLambda(6, "log line", ColorationMode.Logcat, f0, 0),
            ComposerModeViewLambda(ViewFileState("app.log"), f0, m, 0, 11),
            ComposerModeViewLambda("Sheet title", f0, sheet as Any as ComposableLambdaImpl, 0),
            ComposerModeViewLambda(ListNode(listOf("milk")), context, m, 0, 13),
            ComposerModeViewLambda(QuoteNode("wise words"), context, m, 0, 14),
            ComposerModeViewLambda(QuoteNode("block"), context, m, 0, 15),
            ComposerModeViewLambda(MediaInfo("song.mp3"), MediaMetadata("Song title"), m, 0, 16),
            ComposerModeViewLambda(PdfViewerState(3), f0, m, 0, 17),
            ComposerModeViewLambda(LocalMedia("file:/notes.txt", "notes.txt"), viewer, m, 0, 18),
            ComposerModeViewLambda(AsyncData.Success("text body"), viewer, m, 0, 19),
            ComposerModeViewLambda("reply", { seen += "disposed" }, { k: Any? -> seen += k }, 0, 20),
            ComposerModeViewLambda(TroubleshootNotificationsState(suite), f0, m, 0, 21),
            ComposerModeViewLambda(ColumnScopeInstance, suite, f1, 0, 22),
            ComposerModeViewLambda(PushHistoryState(5, emptyList(), false, {}), f0, m, 0, 23),
        ))
        // The two effects hand their keys on when they enter the composition.
        assertEquals(listOf("@me:x", "reply"), seen)
        // Many expected texts are drawn by the targets themselves rather than passed in as
        // arguments, for example "Composer mode", "Edit address" and "Sheet body", the last coming
        // from the sheet slot.
        check.check(listOf("Composer mode", "Original text", "Moderation", "Admins: 2", "[Dan]", "Mentions only", "Garden", "#garden:x",
            "Edit address", "first\nsecond", "Line 7", "log line", "app.log", "Sheet title", "Sheet body", "• milk", "> wise words", "Block",
            "song.mp3", "Song title", "Pages: 3", "notes.txt", "Success(data=text body)", "Running", "[Push test]", "Pushes: 5"),
            ComposerModeViewLambda::class.java, 24)
        // Closing the scene disposes the composition, which runs the reply target's dispose
        // callback, so "disposed" must be the last entry.
        check.scene.close()
        assertEquals("disposed", seen.last())
    }
}
