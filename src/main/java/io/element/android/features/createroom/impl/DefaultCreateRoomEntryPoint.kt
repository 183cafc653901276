package io.element.android.features.createroom.impl

/** Built by the session graph; the screens that take it get it from there. */
class DefaultCreateRoomEntryPoint
