/*
 * Renders the notification troubleshooting screen and its test list through Plain or PlainView.
 * Each view first passes its arguments, plus a fixed number, to a lambda object: 21, 22 and 27,
 * with 11 for the run button. The screen shows the suite's main state with a Test notification
 * action bound to onSelfNotificationClick.
 */
package io.element.android.libraries.troubleshoot.impl

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda
import kotlinx.collections.immutable.ImmutableList
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/**
 * Wraps only the test suite state; each view here reads mainState or tests from it.
 */
class TroubleshootNotificationsState(val testSuiteState: TroubleshootTestSuiteState)

fun TroubleshootNotificationsView(state: TroubleshootNotificationsState, onSelfNotificationClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(state, onSelfNotificationClick, modifier, changed, 21), modifier, "Troubleshoot notifications", state.testSuiteState.mainState, "Test notification" to onSelfNotificationClick)

/**
 * eventSink is handed on as the Run tests action, while scope goes only into the lambda.
 */
fun TestSuiteView(scope: ColumnScope, state: TroubleshootTestSuiteState, eventSink: Function1<*, *>, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(scope, state, eventSink, changed, 22), null, "Tests", state.tests, "Run tests" to eventSink)

/** The button that runs the notification tests again. */
fun RunTestButton(state: TroubleshootNotificationsState, composer: Composer, changed: Int) =
    io.element.android.libraries.designsystem.components.PlainView(
        composer, "Run tests", state.testSuiteState.mainState, restart = io.element.android.call.ui.CallTileLambda2(changed, 11, state),
    )

/**
 * scope reaches only EmptyViewLambda; the Plain call itself gets no modifier and no action, just
 * the title and the tests.
 */
fun TroubleshootNotificationsContent(scope: ColumnScope, state: TroubleshootNotificationsState, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(changed, 27, scope, state), null, "Notification tests", state.testSuiteState.tests)
