package io.element.android.features.rageshake.impl.bugreport

/** A navigation node of the app; the graph keys its node factory by this class. */
class BugReportNode
