package io.element.android.features.space.impl.addroom

/** The add-rooms-to-space screen's presenter, built by the graph from its dependencies. */
class AddRoomToSpacePresenter(spaceRoomList: Any?, spaceService: Any?, searchDataSourceFactory: Any?)
