package io.element.android.features.migration.impl.migrations

/** Built by the app graph from its dependencies. */
class AppMigration03(val classId: Int, val context: Any?)
