package io.element.android.libraries.androidutils.file

/** Built by the app graph from its dependencies. */
class DefaultTemporaryUriDeleter(val context: Any?)
