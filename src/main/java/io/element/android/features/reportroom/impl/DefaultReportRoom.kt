package io.element.android.features.reportroom.impl

/** Built by the app graph from its dependencies. */
class DefaultReportRoom(val matrixClient: Any?)
