package io.element.android.features.migration.impl.migrations

/** Built by the app graph: the migrations of ids 24 to 28, each over the one dependency it runs through. */
class AppMigration04(val classId: Int, dependency: Any?)
