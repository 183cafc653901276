package io.element.android.features.migration.impl

/** Built by the app graph from its dependencies. */
class DefaultAppMigrationRunner(migrationStore: Any?, migrations: Any?, dispatchers: Any?)
