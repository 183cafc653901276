package io.element.android.libraries.matrix.impl.mxc

/** Built by the app graph from its dependencies. */
class NotificationBitmapExtra()
