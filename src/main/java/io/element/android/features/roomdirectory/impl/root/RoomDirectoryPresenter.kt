package io.element.android.features.roomdirectory.impl.root

/** Built by the app graph from its dependencies. */
class RoomDirectoryPresenter(dispatchers: Any?, roomDirectoryService: Any?)
