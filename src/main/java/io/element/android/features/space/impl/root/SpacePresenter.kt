/*
 * One factory type builds either a space presenter or the notification conversation service,
 * chosen by which constructor made it; a private flag records the choice and invoke() branches on
 * it.
 */
package io.element.android.features.space.impl.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService

/**
 * The space screen's presenter; the shrinker merged the location screen's mode into [spaceRoomList].
 */
class SpacePresenter(
    val spaceRoomList: Any?,
) {
    /**
     * R8-merged Metro factory: the app graph builds the notification conversation service through it; given a space's
     * room list first, it builds this presenter.
     */
    class MetroFactory private constructor(private val space: Boolean, private val p: Array<out Provider<*>>) : Factory<Any> {
        /**
         * The eight-provider service form; it sets the flag false, and invoke() passes all eight
         * values in this order to the service constructor.
         */
        constructor(
            context: Provider<*>, intentProvider: Provider<*>, bitmapLoader: Provider<*>, matrixClientProvider: Provider<*>,
            imageLoaderHolder: Provider<*>, lockScreenService: Provider<*>, sessionObserver: Provider<*>, appCoroutineScope: Provider<*>,
        ) : this(false, arrayOf(context, intentProvider, bitmapLoader, matrixClientProvider, imageLoaderHolder, lockScreenService, sessionObserver, appCoroutineScope))
        /**
         * The space form also stores eight providers, but invoke() reads only the first, the space
         * room list.
         */
        constructor(
            spaceRoomList: InstanceFactory<RustSpaceRoomList>, room: Provider<*>, matrixClient: Provider<*>, seenInvitesStore: Provider<*>,
            joinRoom: Provider<*>, acceptDeclineInvitePresenter: Provider<*>, sessionCoroutineScope: Provider<*>, spaceService: Provider<*>,
        ) : this(true, arrayOf(spaceRoomList, room, matrixClient, seenInvitesStore, joinRoom, acceptDeclineInvitePresenter, sessionCoroutineScope, spaceService))

        /**
         * Each call invokes the needed providers again and builds a new object; with the space
         * flag set, providers 1 to 7 are never invoked.
         */
        override fun invoke(): Any = if (space) SpacePresenter(p[0].invoke()) else
            DefaultNotificationConversationService(p[0].invoke(), p[1].invoke(), p[2].invoke(), p[3].invoke(), p[4].invoke(), p[5].invoke(), p[6].invoke(), p[7].invoke())
    }
}
