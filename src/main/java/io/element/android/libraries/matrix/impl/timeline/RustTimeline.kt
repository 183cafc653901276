package io.element.android.libraries.matrix.impl.timeline

/** Built by the app graph from its dependencies. */
class RustTimeline(vararg dependencies: Any?)
