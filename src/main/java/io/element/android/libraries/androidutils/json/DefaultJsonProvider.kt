package io.element.android.libraries.androidutils.json

/** Built by the app graph from its dependencies. */
class DefaultJsonProvider()
