package io.element.android.libraries.matrix.impl.sync

/** Built by the app graph from its dependencies. */
class RustSyncService(vararg dependencies: Any?)
