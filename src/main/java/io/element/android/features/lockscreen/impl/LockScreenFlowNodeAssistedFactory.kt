package io.element.android.features.lockscreen.impl

/** Creates its navigation node; the graph puts it in its node-factory map. */
interface LockScreenFlowNodeAssistedFactory {
    class Impl(val delegateFactory: Any) : LockScreenFlowNodeAssistedFactory
}
