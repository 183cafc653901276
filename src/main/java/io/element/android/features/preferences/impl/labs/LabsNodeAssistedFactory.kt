package io.element.android.features.preferences.impl.labs

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.share.impl.ShareNode

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface LabsNodeAssistedFactory {
    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : LabsNodeAssistedFactory {
        /** Each create form builds its own node of the group. */
        companion object {
            @JvmStatic fun create(delegateFactory: ShareNode.MetroFactory) = InstanceFactory(Impl(10, delegateFactory))
            @JvmStatic fun create(delegateFactory: LogoutNode.MetroFactory) = InstanceFactory(Impl(19, delegateFactory))
            @JvmStatic fun create(delegateFactory: LoggedInAppScopeFlowNode.MetroFactory) = InstanceFactory(Impl(20, delegateFactory))
        }
    }
}
