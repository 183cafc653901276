package io.element.android.features.migration.impl.migrations

/** Built by the app graph from its dependencies. */
class AppMigration05(sessionStore: Any?, cacheDirectory: Any?, sessionsCacheDirectory: Any?)
