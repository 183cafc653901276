package io.element.android.libraries.matrix.impl.paths

/** Built by the app graph from its dependencies. */
class SessionPathsFactory(baseDirectory: Any?, cacheDirectory: Any?)
