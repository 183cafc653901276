/*
 * Wraps a user id string; it is Serializable, and toString gives the bare id.
 */
package io.element.android.libraries.matrix.api.core

import java.io.Serializable

data class UserId(@JvmField val value: String) : Serializable {
    override fun toString() = value
}
