package io.element.android.x.intent

/** Built by the app graph from its dependencies. */
class WorkManager(context: Any?)
