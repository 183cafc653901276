package io.element.android.features.ftue.impl

import dev.zacsweers.metro.Provider

/** The navigation node of the first-time-use flow. */
class FtueFlowNode {
    /**
     * R8-merged Metro factory: it keeps three providers; the search-backfill worker, the sync-pending-notifications
     * request builder and several presenters share it, and MetroWorkerFactory reads the worker's providers from
     * its fields.
     */
    class MetroFactory(
        @JvmField val defaultFtueService: Provider<*>,
        @JvmField val analyticsEntryPoint: Provider<*>,
        @JvmField val lockScreenEntryPoint: Provider<*>,
    ) {
        companion object {
            @JvmStatic
            fun create(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>): MetroFactory = MetroFactory(p0, p1, p2)
        }
    }
}
