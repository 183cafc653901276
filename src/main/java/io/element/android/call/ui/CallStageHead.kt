package io.element.android.call.ui

/**
 * Positions of the remote tiles shown at the head of the stage, which always get full detail.
 */
val HEAD_RANGE: IntRange = 0..1
