package io.element.android.features.createroom.impl

import com.bumble.appyx.navmodel.backstack.operation.BackStack
import io.element.android.libraries.matrix.api.core.RoomId

/** The create-room flow: the form, then adding people to the new room. */
class CreateRoomFlowNode {
    val backstack = BackStack<NavTarget>(NavTarget.Root)

    sealed interface NavTarget {
        data object Root : NavTarget
        data class AddPeople(val roomId: RoomId) : NavTarget
    }

    class ResolveCallback1(val parent: CreateRoomFlowNode)
    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?)
}
