package io.element.android.features.logout.impl

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface LogoutNodeAssistedFactory {
    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : LogoutNodeAssistedFactory
}
