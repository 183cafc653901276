/*
 * Draws each form of CallFailureLambda and pairs it with the text it must show. checkRestarts
 * renders every pair and confirms the lambda restarts its own composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.features.lockscreen.impl.unlock.PinUnlockState
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import org.junit.Test

class CallFailureLambdaTest {
    @Test
    fun eachKindDrawsItsTargetAndRestartsThroughItself() {
        val m = Modifier
        // Column-scoped child content, cast through Any to ComposableLambdaImpl for the target
        // with id 5. That target is expected to show this content's own text, Notifications row.
        val rows: @Composable ColumnScope.() -> Unit = { BasicText("Notifications row") }
        // The target for this event is expected to draw the timestamp 12:30. The dollar sign is
        // escaped so that the event id stays a literal string.
        val event = TimelineItem.Event("\$e", "12:30")
        checkRestarts(
            CallFailureLambda("Retry", false, {}, m, 0, 0, 0) to "Retry",
            CallFailureLambda(PinUnlockState(remainingAttempts = 2), false, {}, m, 0, 0, 2) to "Attempts left: 2",
            CallFailureLambda(event, { _: TimelineItem.Event -> }, m, false, 0, 0, 3) to "12:30",
            CallFailureLambda("Server", "matrix.org", m, false, 0, 0, 4) to "matrix.org",
            CallFailureLambda(m, "Notifications", false, rows as Any as ComposableLambdaImpl, 0, 0, 5) to "Notifications row",
            CallFailureLambda("Members", m, false, null, 0, 0) to "Members",
            CallFailureLambda(AvatarData("@bob:matrix.org"), "@bob:matrix.org", m, false, 0, 0) to "@bob:matrix.org",
        )
    }
}
