package io.element.android.libraries.push.impl.push

/** Built by the app graph from its dependencies. */
class DefaultSyncOnNotifiableEvent(matrixClientProvider: Any?, featureFlagService: Any?, appForegroundStateService: Any?, dispatchers: Any?, pushHistoryService: Any?, activeRoomsHolder: Any?) : SyncOnNotifiableEvent
