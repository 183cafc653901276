package io.element.android.libraries.androidutils.toast

/** Built by the app graph from its dependencies. */
class AndroidToastHelper(context: Any?)
