package io.element.android.call.ui

/**
 * What makes the stage chrome show again: a tap on the stage, or the end of a scroll.
 */
sealed interface StageChromeEvent : ElementCallScreenEvent {
    data object ScrollIdle : StageChromeEvent

    data object TapStage : StageChromeEvent
}
