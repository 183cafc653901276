package io.element.android.libraries.matrix.impl.encryption

/** Built by the app graph from its dependencies. */
class RustEncryptionService(vararg dependencies: Any?)
