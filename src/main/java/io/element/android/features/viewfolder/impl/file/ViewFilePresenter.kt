package io.element.android.features.viewfolder.impl.file

import io.element.android.libraries.architecture.AssistedImpls
import androidx.compose.runtime.mutableStateOf
import io.element.android.call.ui.handleRoomMembership
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope

/** The graph hands on its assisted factory. */
class ViewFilePresenter {
    /** The ids on screen, and whether the DM was closed or the room left. */
    val ids = mutableStateOf(emptyList<String>())
    val isClosed = mutableStateOf(false)
    val hasLeft = mutableStateOf(false)

    /** Closes [room] if it is a DM, else leaves it, in [scope]. */
    suspend fun leave(scope: CoroutineScope, room: JoinedRustRoom) = handleRoomMembership(scope, room, this, ids, isClosed, hasLeft)

    /** Assisted factory: creates a ViewFilePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
