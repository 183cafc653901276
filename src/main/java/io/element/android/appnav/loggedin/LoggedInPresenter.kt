package io.element.android.appnav.loggedin

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.architecture.PresenterProviders

/** The signed-in screen's presenter, built by the graph from its collaborators (the client, the sync and push services ...). */
class LoggedInPresenter(vararg val collaborators: Any?) {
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

        /** The signed-in presenter's provider, over its collaborators' providers. */
        companion object : PresenterProviders<LoggedInPresenter>({ LoggedInPresenter(*it) })
    }
}
