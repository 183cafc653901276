/*
 * Checks seventeen JoinRoomViewLambda38 instances that differ only in their last argument.
 */
package io.element.android.features.joinroom.impl

import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.RestartCheck
import org.junit.Test

class JoinRoomViewLambda38Test {
    @Test
    fun eachTargetDrawsAndRestartsThroughTheLambda() {
        // No case passes any text, so every expected string is fixed text in a target. Only
        // fifteen strings are listed for the seventeen instances, and they go to check with the
        // class and 17.
        RestartCheck(lambdas = (0..16).map { JoinRoomViewLambda38(Modifier, 0, it) }).check(listOf("Request to join sent",
            "Allow notifications and never miss a message", "Loading room…", "The room could not be previewed", "No pending requests to join",
            "Leaving room…", "You do not have permission to post in this room", "You cannot send messages in this room",
            "Pin important messages so that they can be easily found", "Call not supported", "New", "Offline", "Loading more…", "BETA", "Please wait…"),
            JoinRoomViewLambda38::class.java, 17)
    }
}
