package io.element.android.libraries.designsystem.theme.components

/** Whether a text field's value is checked, and found valid or not. */
enum class TextFieldValidity { None, Invalid, Valid }
