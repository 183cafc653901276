package io.element.android.features.space.impl.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService

/**
 * The space screen's presenter; the shrinker merged the location screen's mode into [spaceRoomList].
 */
class SpacePresenter(
    val spaceRoomList: Any?,
) {
    /** R8-merged Metro factory: the app graph builds the notification conversation service through it. */
    class MetroFactory(
        private val context: Provider<*>,
        private val intentProvider: Provider<*>,
        private val bitmapLoader: Provider<*>,
        private val matrixClientProvider: Provider<*>,
        private val imageLoaderHolder: Provider<*>,
        private val lockScreenService: Provider<*>,
        private val sessionObserver: Provider<*>,
        private val appCoroutineScope: Provider<*>,
    ) : Factory<DefaultNotificationConversationService> {
        override fun invoke(): DefaultNotificationConversationService = DefaultNotificationConversationService(context.invoke(), intentProvider.invoke(), bitmapLoader.invoke(), matrixClientProvider.invoke(), imageLoaderHolder.invoke(), lockScreenService.invoke(), sessionObserver.invoke(), appCoroutineScope.invoke())
    }
}
