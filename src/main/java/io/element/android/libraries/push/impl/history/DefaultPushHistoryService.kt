package io.element.android.libraries.push.impl.history

/** Built by the app graph from its dependencies. */
class DefaultPushHistoryService(pushDatabase: Any?, systemClock: Any?, dispatchers: Any?, context: Any?) : PushHistoryService
