package io.element.android.libraries.mediaupload.impl

/** Built by the app graph from its dependencies. */
class HttpSettingsContext(context: Any?)
