package io.element.android.appnav

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.features.ftue.impl.FtueFlowNode

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface RootFlowNodeAssistedFactory {
    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : RootFlowNodeAssistedFactory {
        /** Each create form builds its own node of the group. */
        companion object {
            @JvmStatic fun create(delegateFactory: RootFlowNode.MetroFactory) = InstanceFactory(Impl(0, delegateFactory))
            @JvmStatic fun create(delegateFactory: LoggedInAppScopeFlowNode.MetroFactory) = InstanceFactory(Impl(1, delegateFactory))
            @JvmStatic fun create(delegateFactory: RoomFlowNode.MetroFactory) = InstanceFactory(Impl(3, delegateFactory))
            @JvmStatic fun create(delegateFactory: FtueFlowNode.MetroFactory) = InstanceFactory(Impl(8, delegateFactory))
            @JvmStatic fun `create$1`(delegateFactory: FtueFlowNode.MetroFactory) = InstanceFactory(Impl(9, delegateFactory))
            @JvmStatic fun create(delegateFactory: LoggedInNode.MetroFactory) = InstanceFactory(Impl(10, delegateFactory))
            @JvmStatic fun `create$1`(delegateFactory: LoggedInNode.MetroFactory) = InstanceFactory(Impl(16, delegateFactory))
            @JvmStatic fun `create$2`(delegateFactory: LoggedInNode.MetroFactory) = InstanceFactory(Impl(23, delegateFactory))
        }
    }
}
