package io.element.android.libraries.matrix.impl.spaces

/** The SDK's list of the rooms in one space, which the space flow graph is made for. */
class RustSpaceRoomList
