package io.element.android.libraries.androidutils.filesize

/** Built by the app graph from its dependencies. */
class AndroidFileSizeFormatter(context: Any?, sdkIntProvider: Any?)
