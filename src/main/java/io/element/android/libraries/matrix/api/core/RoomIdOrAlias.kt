/*
 * Carries either a room id or a room alias; Id and Alias each expose their wrapped string as
 * identifier.
 */
package io.element.android.libraries.matrix.api.core

sealed interface RoomIdOrAlias {
    val identifier: String

    data class Id(val roomId: RoomId) : RoomIdOrAlias {
        override val identifier get() = roomId.value
    }

    data class Alias(val roomAlias: RoomAlias) : RoomIdOrAlias {
        override val identifier get() = roomAlias.value
    }
}
