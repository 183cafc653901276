package io.element.android.libraries.designsystem.components.preferences

/** An option of a preference dropdown: the words it shows. */
interface DropdownOption {
    val text: String
}
