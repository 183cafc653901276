package io.element.android.call.ui

/**
 * A flag shared between a composable and its callbacks.
 */
class BooleanRef(var value: Boolean = false)
