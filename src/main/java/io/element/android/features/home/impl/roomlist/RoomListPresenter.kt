package io.element.android.features.home.impl.roomlist

import io.element.android.libraries.architecture.PresenterProviders

/** The room list's presenter, built by the graph from its collaborators (the client, the room list data source, the search presenter ...). */
class RoomListPresenter(vararg val collaborators: Any?) {
    /** Its Metro factory. */
    class MetroFactory {
        /** The room list presenter's provider, over its collaborators' providers. */
        companion object : PresenterProviders<RoomListPresenter>({ RoomListPresenter(*it) })
    }
}
