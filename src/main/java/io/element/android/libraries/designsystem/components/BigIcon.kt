package io.element.android.libraries.designsystem.components

object BigIcon {
    /** How a big icon is drawn. */
    sealed interface Style {
        data object Default : Style
    }
}
