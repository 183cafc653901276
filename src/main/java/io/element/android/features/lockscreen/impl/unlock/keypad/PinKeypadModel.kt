/*
 * Models one keypad press, either the back key or a typed character.
 */
package io.element.android.features.lockscreen.impl.unlock.keypad

sealed interface PinKeypadModel {
    data object Back : PinKeypadModel

    data class Number(val number: Char) : PinKeypadModel
}
