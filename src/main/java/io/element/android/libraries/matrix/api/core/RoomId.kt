/*
 * Wraps a room id string, and toString gives the bare id.
 */
package io.element.android.libraries.matrix.api.core

data class RoomId(@JvmField val value: String) {
    override fun toString() = value
}
