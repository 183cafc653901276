/*
 * Reports screen-reader changes and screen stops to the call screen's event sink. Each report adds
 * a platform listener inside a DisposableEffect keyed by its source and the sink. A new source or
 * sink removes the old listener and adds a fresh one, and leaving composition removes it. The
 * compiled forms take the composer and changed flags and restart through
 * ElementCallScreenLambda16, passing 0 or 1 as its last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.call.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.element.android.libraries.designsystem.components.Restartable

/** Tells the call screen whether a screen reader is on, now and each time that changes. */
@Composable
fun ReportScreenReader(eventSink: (ElementCallScreenEvent) -> Unit) {
    // Touch-exploration state stands for whether a screen reader is on.
    val manager = LocalContext.current.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    DisposableEffect(manager, eventSink) {
        val listener = AccessibilityManager.TouchExplorationStateChangeListener { eventSink(ElementCallScreenEvent.ScreenReaderChanged(it)) }
        // Sends the current state before adding the listener, so the screen knows it at once and
        // not only after a change.
        eventSink(ElementCallScreenEvent.ScreenReaderChanged(manager.isTouchExplorationEnabled))
        manager.addTouchExplorationStateChangeListener(listener)
        onDispose { manager.removeTouchExplorationStateChangeListener(listener) }
    }
}

/** Tells the call screen when it stops being visible. */
@Composable
fun ReportScreenStopped(eventSink: (ElementCallScreenEvent) -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, eventSink) {
        // Only ON_STOP is reported; ON_START and other events send nothing, so the screen hears of
        // being hidden but not of being shown again.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_STOP) eventSink(ElementCallScreenEvent.ScreenStopped) }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

// The two reports in their compiled form, restarting through ElementCallScreenLambda16.
@JvmName("ReportScreenReaderCompiled")
fun ReportScreenReader(eventSink: (Any?) -> Any?, composer: Composer, changed: Int) =
    Restartable(composer, ElementCallScreenLambda16::class.java.hashCode(), ElementCallScreenLambda16(eventSink, changed, 0)) { ReportScreenReader(eventSink as (ElementCallScreenEvent) -> Unit) }

/**
 * Same restart path as the screen-reader form, with 1 in place of 0 as the lambda's last argument.
 */
@JvmName("ReportScreenStoppedCompiled")
fun ReportScreenStopped(eventSink: (Any?) -> Any?, composer: Composer, changed: Int) =
    Restartable(composer, ElementCallScreenLambda16::class.java.hashCode(), ElementCallScreenLambda16(eventSink, changed, 1)) { ReportScreenStopped(eventSink as (ElementCallScreenEvent) -> Unit) }
