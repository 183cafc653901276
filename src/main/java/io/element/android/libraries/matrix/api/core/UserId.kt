package io.element.android.libraries.matrix.api.core

data class UserId(@JvmField val value: String) {
    override fun toString() = value
}
