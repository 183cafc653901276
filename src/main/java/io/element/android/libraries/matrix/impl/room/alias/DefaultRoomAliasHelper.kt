package io.element.android.libraries.matrix.impl.room.alias

public object DefaultRoomAliasHelper {
    /** The local part of a room address made from a room name: lower case, words joined by '-'. */
    public fun roomAliasNameFromRoomDisplayName(name: String): String =
        name.trim().lowercase().replace(Regex("\\s+"), "-").replace(Regex("[^a-z0-9._=+-]"), "")
}
