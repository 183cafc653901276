package io.element.android.features.leaveroom.impl

/** Built by the session graph; the screens that take it get it from there. */
class InternalLeaveRoomRenderer
