package io.element.android.features.forward.api

/** The forward-message flow. */
interface ForwardEntryPoint {
    fun interface Callback {
        /** The message went to these rooms. */
        fun onDone(roomIds: List<io.element.android.libraries.matrix.api.core.RoomId>)
    }
}
