package io.element.android.libraries.matrix.impl

/** Built by the app graph from its dependencies. */
class RustClientBuilderProvider()
