package io.element.android.libraries.matrix.api.room.join

/** Joins a room. */
interface JoinRoom
