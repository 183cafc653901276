package io.element.android.libraries.roomselect.impl

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.features.signedout.impl.SignedOutNode

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface RoomSelectNodeAssistedFactory {
    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : RoomSelectNodeAssistedFactory {
        /** Each create form builds its own node of the group. */
        companion object {
            @JvmStatic fun `create$3`(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(Impl(0, delegateFactory))
            @JvmStatic fun create(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(Impl(7, delegateFactory))
            @JvmStatic fun `create$1`(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(Impl(8, delegateFactory))
            @JvmStatic fun `create$2`(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(Impl(9, delegateFactory))
            @JvmStatic fun create(delegateFactory: LoggedInAppScopeFlowNode.MetroFactory) = InstanceFactory(Impl(10, delegateFactory))
        }
    }
}
