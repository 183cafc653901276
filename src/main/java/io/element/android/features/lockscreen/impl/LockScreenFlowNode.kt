package io.element.android.features.lockscreen.impl

/** A navigation node of the app; the graph keys its node factory by this class. */
class LockScreenFlowNode {
    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?)
}
