package io.element.android.features.migration.impl

/** Shrinker-merged class: the graph builds its several roles from the values given (a leading id, where one is given). */
class MigrationPresenter(vararg val values: Any?)
