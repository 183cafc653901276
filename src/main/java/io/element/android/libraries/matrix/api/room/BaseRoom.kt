package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.RoomId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** A room as the SDK knows it; its coroutine scope lives as long as the room is open. */
open class BaseRoom(val roomId: RoomId) {
    val roomCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())

    /** The user's power level here, and the levels the room's state events require. */
    var ownPowerLevel: Long = 0
    var requiredPowerLevels: Map<String, Long> = emptyMap()

    open suspend fun roomPermissions(): Result<RoomPermissions> = runCatching { RoomPermissions(ownPowerLevel, requiredPowerLevels) }
}
