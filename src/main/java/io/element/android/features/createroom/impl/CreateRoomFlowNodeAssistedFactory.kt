package io.element.android.features.createroom.impl

/** Creates its navigation node; the graph puts it in its node-factory map. */
interface CreateRoomFlowNodeAssistedFactory {
    class Impl(val delegateFactory: Any) : CreateRoomFlowNodeAssistedFactory
}
