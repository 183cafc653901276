package io.element.android.appnav.room

/** Built by the session graph; the screens that take it get it from there. */
class LoadingRoomStateFlowFactory
