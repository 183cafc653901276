package io.element.android.features.home.impl.datasource

/** Built by the session graph; the screens that take it get it from there. */
class RoomListDataSource
