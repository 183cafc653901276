package io.element.android.features.preferences.impl.labs

/** Creates the navigation nodes of one merged group; the graph puts it in its node-factory map. */
interface LabsNodeAssistedFactory {
    /** R8-merged: classId picks the node that delegateFactory builds. */
    class Impl(val classId: Int, val delegateFactory: Any) : LabsNodeAssistedFactory
}
