package io.element.android.features.rageshake.impl.logs

/** Built by the app graph from its dependencies. */
class DefaultLogFilesRemover(logDirectory: Any?, dispatchers: Any?)
