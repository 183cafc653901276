package io.element.android.features.home.impl.roomlist

import dev.zacsweers.metro.Provider

/** The room list's presenter, built by the graph from its collaborators (the client, the room list data source, the search presenter ...). */
class RoomListPresenter(vararg val collaborators: Any?) {
    /** Its Metro factory. */
    class MetroFactory {
        companion object {
            /** The room list presenter's provider, over its collaborators' providers. */
            @JvmStatic
            fun create(vararg providers: Provider<*>): Provider<RoomListPresenter> = Provider { RoomListPresenter(*Array(providers.size) { providers[it].invoke() }) }
        }
    }
}
