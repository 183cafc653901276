package io.element.android.features.migration.impl.migrations

/** Built by the app graph; the trailing id tells its merged roles apart. */
class AppMigration02(sessionStore: Any?, second: Any?, classId: Int)
