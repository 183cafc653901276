package io.element.android.libraries.sessionstorage.impl

/** Built by the app graph from its dependencies. */
class DefaultUnusedSessionPathsCleaner(sessionStore: Any?, sessionsFilesDirectory: Any?, sessionsCacheDirectory: Any?, sessionPathsFactory: Any?, dispatchers: Any?)
