package io.element.android.features.migration.impl.migrations

/** Built by the app graph from its dependencies. */
class AppMigration01(logFilesRemover: Any?)
