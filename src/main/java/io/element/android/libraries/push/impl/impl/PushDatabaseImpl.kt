package io.element.android.libraries.push.impl.impl

/** Built by the app graph from its dependencies. */
class PushDatabaseImpl(vararg dependencies: Any?)
