package io.element.android.features.home.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.architecture.PresenterProviders

/** The home screen's presenter, built by the graph from its collaborators (the client, the sync service, the room list presenter ...). */
class HomePresenter(vararg val collaborators: Any?) {
    /** Metro factory (R8-merged): builds a RustMatrixClientFactory from its providers. */
    class MetroFactory(
        private val cacheDirectory: Provider<*>,
        private val appCoroutineScope: Provider<*>,
        private val dispatchers: Provider<*>,
        private val sessionStore: Provider<*>,
        private val httpSettings: Provider<*>,
        private val requestConfig: Provider<*>,
        private val analyticsService: Provider<*>,
        private val featureFlagService: Provider<*>,
        private val clientBuilderProvider: Provider<*>,
        private val clientFactoryHelper: Provider<*>,
        private val clientFactoryOptions: Provider<*>,
        private val rustMatrixClientFactory: Provider<*>,
    ) : Factory<RustMatrixClientFactory> {
        override fun invoke(): RustMatrixClientFactory = RustMatrixClientFactory(cacheDirectory.invoke(), appCoroutineScope.invoke(), dispatchers.invoke(), sessionStore.invoke(), httpSettings.invoke(), requestConfig.invoke(), analyticsService.invoke(), featureFlagService.invoke(), clientBuilderProvider.invoke(), clientFactoryHelper.invoke(), clientFactoryOptions.invoke(), rustMatrixClientFactory.invoke())

        /** The home presenter's provider, over its collaborators' providers. */
        companion object : PresenterProviders<HomePresenter>({ HomePresenter(*it) })
    }
}
