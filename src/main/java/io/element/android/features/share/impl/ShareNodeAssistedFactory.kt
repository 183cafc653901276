package io.element.android.features.share.impl

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface ShareNodeAssistedFactory {
    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : ShareNodeAssistedFactory
}
