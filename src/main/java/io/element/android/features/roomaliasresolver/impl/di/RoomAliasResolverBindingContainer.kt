package io.element.android.features.roomaliasresolver.impl.di

/** Built by the app graph from its dependencies. */
class `RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1`(val matrixClient: Any?)
