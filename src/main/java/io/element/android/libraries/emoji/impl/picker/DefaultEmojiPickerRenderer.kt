/*
 * Declares a renderer class with no members or constructor parameters.
 */
package io.element.android.libraries.emoji.impl.picker

class DefaultEmojiPickerRenderer
