package io.element.android.features.migration.impl

/** Built by the app graph from its dependencies. */
class MigrationPresenter(val classId: Int, val value: Any?)
