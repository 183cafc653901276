package io.element.android.libraries.androidutils.clipboard

/** Built by the app graph from its dependencies. */
class AndroidClipboardHelper(val context: Any?)
