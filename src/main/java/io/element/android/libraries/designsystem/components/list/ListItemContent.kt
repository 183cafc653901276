package io.element.android.libraries.designsystem.components.list

/** What a list item shows at its end. */
sealed interface ListItemContent {
    data class Text(val text: String) : ListItemContent
}
