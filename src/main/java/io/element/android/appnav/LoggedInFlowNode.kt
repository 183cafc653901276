package io.element.android.appnav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bumble.appyx.navmodel.backstack.operation.BackStack
import com.bumble.appyx.navmodel.backstack.operation.push
import io.element.android.libraries.architecture.ProviderHolders
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId

/** The logged-in flow: home, and the rooms opened from it; another session is opened by the callback. */
class LoggedInFlowNode(val callback: Callback) : LifecycleOwner {
    override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    val backstack = BackStack<NavTarget>(NavTarget.Home)

    suspend fun attachRoom(roomId: RoomId) = backstack.push(NavTarget.Room(roomId))

    sealed interface NavTarget {
        data object Home : NavTarget
        data class Room(val roomId: RoomId) : NavTarget
    }

    fun interface Callback {
        fun navigateToSession(sessionId: SessionId)
    }

    class ResolveCallback2(val parent: LoggedInFlowNode)
    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?) {
        companion object : ProviderHolders<MetroFactory>({ MetroFactory(*it) })
    }
}
