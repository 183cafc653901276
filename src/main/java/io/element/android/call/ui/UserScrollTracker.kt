package io.element.android.call.ui

/**
 * How far the user scrolled the stage since the last rest.
 */
class UserScrollTracker(
    var travel: Float = 0f,
    var hasScrolledSinceRest: Boolean = false,
)
