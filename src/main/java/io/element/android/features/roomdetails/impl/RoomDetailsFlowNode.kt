package io.element.android.features.roomdetails.impl

/** A navigation node of the app; the graph keys its node factory by this class. */
class RoomDetailsFlowNode {
    /** R8-merged Metro factory: it keeps the providers that the node or presenter it stands for is built from. */
    class MetroFactory(vararg val providers: Any?) {
        companion object {
            @JvmStatic
            fun create(vararg providers: Any?): MetroFactory = MetroFactory(*providers)
        }
    }
}
