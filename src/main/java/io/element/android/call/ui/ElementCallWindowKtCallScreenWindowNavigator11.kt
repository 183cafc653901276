package io.element.android.call.ui

/**
 * Moves the call window between its screens; [onMinimize] leaves the maximised call.
 */
class ElementCallWindowKtCallScreenWindowNavigator11(val onMinimize: () -> Unit)
