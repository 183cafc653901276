package io.element.android.libraries.designsystem.atomic.molecules

/** How strongly the composer's alert speaks. */
enum class ComposerAlertLevel { Default, Info, Critical }
