package io.element.android.libraries.matrix.impl.search

/** Built by the app graph from its dependencies. */
class RustMessageSearchService(vararg dependencies: Any?)
