package io.element.android.libraries.workmanager.impl

/** Built by the app graph from its dependencies. */
class DefaultWorkManagerScheduler(workManager: Any?, sessionObserver: Any?)
