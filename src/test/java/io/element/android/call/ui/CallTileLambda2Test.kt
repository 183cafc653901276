/*
 * Pairs CallTileLambda2 shapes with a string each for checkRestarts; every shape is built from one
 * state, exception or node. Some pairs echo the input: the announcement text, the exception
 * message, the invitee id, the URL and the code. Others expect fixed text: the muted media state
 * goes with "Microphone off", the recovery key state with a heading instead of its key, and the
 * troubleshoot state with "Run tests" rather than its own summary text.
 */
package io.element.android.call.ui

import io.element.android.features.announcement.impl.AnnouncementState
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleState
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsState
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState
import io.element.android.libraries.htmlrenderer.api.CodeBlockNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteState
import org.junit.Test

class CallTileLambda2Test {
    @Test
    fun eachKindDrawsItsTargetAndRestartsThroughItself() = checkRestarts(
        CallTileLambda2(0, 0, CallTileMediaState(isAudioMuted = true)) to "Microphone off",
        CallTileLambda2(AnnouncementState("Spaces are here"), 0) to "Spaces are here",
        CallTileLambda2(IllegalStateException("No network"), 0) to "No network",
        CallTileLambda2(DefaultInvitePeopleState(listOf("@bob:matrix.org")), 0) to "@bob:matrix.org",
        CallTileLambda2(0, 8, AppDeveloperSettingsState("https://call.example.org")) to "https://call.example.org",
        CallTileLambda2(0, 9, RecoveryKeyViewState("EsTj 3yST")) to "Store your recovery key",
        CallTileLambda2(CodeBlockNode("val x = 1"), 0) to "val x = 1",
        CallTileLambda2(0, 11, TroubleshootNotificationsState(TroubleshootTestSuiteState("All good", kotlinx.collections.immutable.persistentListOf<String>()))) to "Run tests",
    )
}
