package io.element.android.features.login.impl.screens.classic.root

import dev.zacsweers.metro.internal.InstanceFactory
import io.sentry.util.LoadClass

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface RootNodeAssistedFactory {
    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : RootNodeAssistedFactory {
        /** Each create form builds its own node of the group. */
        companion object {
            @JvmStatic fun `create$1`(delegateFactory: LoadClass) = InstanceFactory(Impl(0, delegateFactory))
            @JvmStatic fun create(delegateFactory: LoadClass) = InstanceFactory(Impl(1, delegateFactory))
        }
    }
}
