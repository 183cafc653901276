package io.element.android.features.logout.impl

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.room.RoomFlowNode

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface LogoutNodeAssistedFactory {
    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : LogoutNodeAssistedFactory {
        /** Each create form builds its own node of the group. */
        companion object {
            @JvmStatic fun create(delegateFactory: RoomFlowNode.MetroFactory) = InstanceFactory(Impl(10, delegateFactory))
            @JvmStatic fun create(delegateFactory: LoggedInAppScopeFlowNode.MetroFactory) = InstanceFactory(Impl(11, delegateFactory))
            @JvmStatic fun create(delegateFactory: LoggedInNode.MetroFactory) = InstanceFactory(Impl(12, delegateFactory))
            @JvmStatic fun `create$1`(delegateFactory: LoggedInNode.MetroFactory) = InstanceFactory(Impl(13, delegateFactory))
            @JvmStatic fun `create$2`(delegateFactory: LoggedInNode.MetroFactory) = InstanceFactory(Impl(14, delegateFactory))
            @JvmStatic fun `create$3`(delegateFactory: LoggedInNode.MetroFactory) = InstanceFactory(Impl(15, delegateFactory))
            @JvmStatic fun `create$4`(delegateFactory: LoggedInNode.MetroFactory) = InstanceFactory(Impl(16, delegateFactory))
            @JvmStatic fun `create$5`(delegateFactory: LoggedInNode.MetroFactory) = InstanceFactory(Impl(17, delegateFactory))
            @JvmStatic fun `create$6`(delegateFactory: LoggedInNode.MetroFactory) = InstanceFactory(Impl(18, delegateFactory))
        }
    }
}
