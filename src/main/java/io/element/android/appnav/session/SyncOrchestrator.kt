package io.element.android.appnav.session

import dev.zacsweers.metro.Provider

/** Starts and stops the sync of a session as the app and the network come and go. */
class SyncOrchestrator {
    /**
     * R8-merged Metro factory: it keeps the providers of the sync orchestrator; the vacuum-database worker and the
     * login-with-classic presenter share it, and MetroWorkerFactory reads the worker's providers from its fields.
     */
    class MetroFactory(
        @JvmField val appForegroundStateService: Provider<*>,
        @JvmField val networkMonitor: Provider<*>,
        @JvmField val dispatchers: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
    ) {
        companion object {
            @JvmStatic
            fun create(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>): MetroFactory = MetroFactory(p0, p1, p2, p3)
        }
    }

    /** Assisted factory of the sync orchestrator. */
    interface Factory {
        class Impl(val delegateFactory: MetroFactory) : Factory
    }
}
