package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.RoomId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A room as the SDK knows it; its coroutine scope lives as long as the room is open. */
open class BaseRoom(val roomId: RoomId) {
    val roomCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())

    /** The user's power level here, and the levels the room's state events require. */
    var ownPowerLevel: Long = 0
    var requiredPowerLevels: Map<String, Long> = emptyMap()

    /** Whether the room is a direct message with one other user. */
    var isDirect: Boolean = false

    fun isDm(): Boolean = isDirect

    /** Leaves the room: what runs in the room's scope ends. */
    open suspend fun leave(): Result<Unit> = runCatching { roomCoroutineScope.cancel() }

    open suspend fun roomPermissions(): Result<RoomPermissions> = runCatching { RoomPermissions(ownPowerLevel, requiredPowerLevels) }
}
