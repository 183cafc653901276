package io.element.android.call.ui

/**
 * Actions that the call controls bar can offer beyond the basic ones.
 */
enum class ElementCallBarAction {
    RAISED_HAND,
}
