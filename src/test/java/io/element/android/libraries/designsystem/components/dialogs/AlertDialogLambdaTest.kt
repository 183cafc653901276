/*
 * Composes two AlertDialogLambda entries, the second passing null where the first passes "Leave".
 * It expects "Error" to be drawn although no argument carries it, and expects two restart scopes
 * renewed after invalidation.
 */
package io.element.android.libraries.designsystem.components.dialogs

import io.element.android.libraries.designsystem.components.RestartCheck
import org.junit.Test

class AlertDialogLambdaTest {
    @Test
    fun slotsDrawTheAlertAndErrorBodiesThatRestartThroughTheLambda() {
        RestartCheck(lambdas = listOf(AlertDialogLambda("Leave the room?", {}, "Leave", "OK", 0), AlertDialogLambda("Sending failed", {}, null, "Retry", 2)))
            .check(listOf("Leave", "Leave the room?", "OK", "Error", "Sending failed", "Retry"), AlertDialogLambda::class.java, 2)
    }
}
