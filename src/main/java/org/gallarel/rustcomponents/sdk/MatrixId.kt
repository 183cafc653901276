package org.gallarel.rustcomponents.sdk

/** A room, room alias, user or event id. */
data class MatrixId(val id: String)
