package io.element.android.libraries.designsystem.theme.components

/** The colours a list item is drawn in. */
sealed interface ListItemStyle {
    data object Default : ListItemStyle
}
