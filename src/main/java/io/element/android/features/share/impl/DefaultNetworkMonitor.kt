package io.element.android.features.share.impl

/** Built by the app graph from its dependencies. */
class DefaultNetworkMonitor(context: Any?, appCoroutineScope: Any?) : io.element.android.features.networkmonitor.api.NetworkMonitor
