package io.element.android.features.home.impl.roomlist

/** The room list's mark-as-read, built by the graph from the client, the notification drawer, the session preferences and the dispatchers. */
class RoomListMarkAsRead(client: Any?, notificationDrawerManager: Any?, sessionPreferencesStore: Any?, dispatchers: Any?)
