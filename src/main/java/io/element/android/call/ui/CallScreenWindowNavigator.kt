package io.element.android.call.ui

/**
 * Moves the call window between its screens; [onMinimize] leaves the maximised call.
 */
class CallScreenWindowNavigator(val onMinimize: () -> Unit)
