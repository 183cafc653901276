package io.element.android.features.login.impl.screens.classic.root

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface RootNodeAssistedFactory {
    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : RootNodeAssistedFactory
}
