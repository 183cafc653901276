package io.element.android.features.roomdetails.impl.di

/** The room-member details presenter factory that the graph provides for a room. */
class `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`(room: Any?, encryptionService: Any?, clipboardHelper: Any?, presenterFactory: Any?)
