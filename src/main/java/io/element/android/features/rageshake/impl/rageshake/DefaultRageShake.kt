package io.element.android.features.rageshake.impl.rageshake

/** Built by the app graph from its dependencies. */
class DefaultRageShake(val context: Any?)
