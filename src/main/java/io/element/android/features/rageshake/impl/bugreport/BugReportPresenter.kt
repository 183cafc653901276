package io.element.android.features.rageshake.impl.bugreport

/** The bug report's presenter, built by the graph from its dependencies. */
class BugReportPresenter(bugReporter: Any?, crashDataStore: Any?, screenshotHolder: Any?, logFolder: Any?, appCoroutineScope: Any?)
