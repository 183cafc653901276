/*
 * Holds the picker's emojis as a list of strings, in their given order.
 */
package io.element.android.libraries.emoji.impl.picker

class DefaultEmojiPickerState(val emojis: List<String>)
