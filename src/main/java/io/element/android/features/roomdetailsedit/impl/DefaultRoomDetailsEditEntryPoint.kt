package io.element.android.features.roomdetailsedit.impl

/** Built by the room graph; the screens that take it get it from there. */
class DefaultRoomDetailsEditEntryPoint
