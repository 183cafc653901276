package io.element.android.x.intent

import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager

/** Built by the app graph from its dependencies. */
class DefaultFetchPushForegroundServiceManager(context: Any?) : FetchPushForegroundServiceManager
