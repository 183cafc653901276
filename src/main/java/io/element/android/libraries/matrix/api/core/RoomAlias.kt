/*
 * Wraps a room alias string, and toString gives the bare alias.
 */
package io.element.android.libraries.matrix.api.core

data class RoomAlias(@JvmField val value: String) {
    override fun toString() = value
}
