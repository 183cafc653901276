package io.element.android.features.rageshake.impl.reporter

/** Built by the app graph from its dependencies. */
class DefaultBugReporterUrlProvider(bugReportAppNameProvider: Any?, enterpriseService: Any?, sessionStore: Any?)
