package io.element.android.features.rageshake.impl.reporter

/** Built by the app graph from its dependencies. */
class DefaultLogFolderProvider(enterpriseService: Any?, sessionStore: Any?)
