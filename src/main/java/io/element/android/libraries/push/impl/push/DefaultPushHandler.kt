/*
 * Declares the push handler with its twelve dependencies, and a Metro factory that holds one
 * provider for each, in the same order as the constructor's parameters.
 */
package io.element.android.libraries.push.impl.push

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Built by the app graph through its Metro factory. */
class DefaultPushHandler(pushDataStoreReader: Any?, pushClientSecret: Any?, buildMeta: Any?, diagnosticPushHandler: Any?, pushHistoryService: Any?, userPushStoreFactory: Any?, analyticsService: Any?, clock: Any?, workManagerScheduler: Any?, syncPendingNotificationsRequestBuilderFactory: Any?, notificationResultProcessor: Any?, dispatchers: Any?) {
    /** Metro factory: builds it from its providers. */
    class MetroFactory(
        private val pushDataStoreReader: Provider<*>,
        private val pushClientSecret: Provider<*>,
        private val buildMeta: Provider<*>,
        private val diagnosticPushHandler: Provider<*>,
        private val pushHistoryService: Provider<*>,
        private val userPushStoreFactory: Provider<*>,
        private val analyticsService: Provider<*>,
        private val clock: Provider<*>,
        private val workManagerScheduler: Provider<*>,
        private val syncPendingNotificationsRequestBuilderFactory: Provider<*>,
        private val notificationResultProcessor: Provider<*>,
        private val dispatchers: Provider<*>,
    ) : Factory<DefaultPushHandler> {
        /**
         * Kotlin evaluates arguments left to right, so the providers are asked in declaration
         * order. If one throws, the later ones are not asked and no handler is built. The factory
         * keeps no instance, so each invoke returns a new DefaultPushHandler.
         */
        override fun invoke(): DefaultPushHandler = DefaultPushHandler(pushDataStoreReader.invoke(), pushClientSecret.invoke(), buildMeta.invoke(), diagnosticPushHandler.invoke(), pushHistoryService.invoke(), userPushStoreFactory.invoke(), analyticsService.invoke(), clock.invoke(), workManagerScheduler.invoke(), syncPendingNotificationsRequestBuilderFactory.invoke(), notificationResultProcessor.invoke(), dispatchers.invoke())
    }
}
