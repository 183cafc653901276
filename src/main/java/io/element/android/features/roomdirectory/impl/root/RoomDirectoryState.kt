/*
 * Holds the room directory search query that the views show.
 */
package io.element.android.features.roomdirectory.impl.root

class RoomDirectoryState(val query: String)
