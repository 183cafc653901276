/*
 * The message text size, given as a percentage.
 */
package io.element.android.features.preferences.impl.messagetextsize

class MessageTextSizeState(val textSizePercent: Int)
