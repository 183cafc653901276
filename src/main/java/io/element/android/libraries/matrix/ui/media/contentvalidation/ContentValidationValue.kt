package io.element.android.libraries.matrix.ui.media.contentvalidation

/** Whether a media file's content passed validation. */
enum class ContentValidationValue { Valid, Invalid }
