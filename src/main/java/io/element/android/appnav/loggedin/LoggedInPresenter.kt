package io.element.android.appnav.loggedin

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver

/** The graph names this class only for its merged factory. */
class LoggedInPresenter {
    /** Metro factory (R8-merged): builds a DefaultNotifiableEventResolver from its providers. */
    class MetroFactory(
        private val stringProvider: Provider<*>,
        private val matrixClientProvider: Provider<*>,
        private val notificationMediaRepoFactory: Provider<*>,
        private val context: Provider<*>,
        private val permalinkParser: Provider<*>,
        private val callNotificationEventResolver: Provider<*>,
        private val fallbackNotificationFactory: Provider<*>,
        private val featureFlagService: Provider<*>,
        private val sessionStore: Provider<*>,
    ) : Factory<DefaultNotifiableEventResolver> {
        override fun invoke(): DefaultNotifiableEventResolver = DefaultNotifiableEventResolver(stringProvider.invoke(), matrixClientProvider.invoke(), notificationMediaRepoFactory.invoke(), context.invoke(), permalinkParser.invoke(), callNotificationEventResolver.invoke(), fallbackNotificationFactory.invoke(), featureFlagService.invoke(), sessionStore.invoke())
    }
}
