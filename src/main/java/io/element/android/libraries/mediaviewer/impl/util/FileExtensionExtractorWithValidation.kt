package io.element.android.libraries.mediaviewer.impl.util

/** Built by the app graph from its dependencies. */
class FileExtensionExtractorWithValidation()
