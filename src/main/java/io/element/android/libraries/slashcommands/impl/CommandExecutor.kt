package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter

/** The graph names this class only for its merged factory. */
class CommandExecutor {
    /** R8-merged Metro factory: builds the add-rooms-to-space presenter over a space's room list. */
    class MetroFactory(
        private val spaceRoomList: Provider<*>,
        private val spaceService: Provider<*>,
        private val searchDataSourceFactory: Provider<*>,
    ) : Factory<AddRoomToSpacePresenter> {
        override fun invoke() = AddRoomToSpacePresenter(spaceRoomList.invoke(), spaceService.invoke(), searchDataSourceFactory.invoke())
    }
}
