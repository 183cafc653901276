/*
 * Declares the bug reporter's constructor over fifteen dependencies and a factory that builds it
 * from one provider per dependency. The factory only stores the providers, and asks each for a
 * value when invoke runs, so nothing is resolved when the factory is created. Each invoke call
 * constructs a new DefaultBugReporter.
 */
package io.element.android.features.rageshake.impl.reporter

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Built by the app graph through its Metro factory. */
class DefaultBugReporter(context: Any?, appCoroutineScope: Any?, screenshotHolder: Any?, crashDataStore: Any?, dispatchers: Any?, okHttpClient: Any?, userAgentProvider: Any?, sessionStore: Any?, buildMeta: Any?, bugReporterUrlProvider: Any?, sdkMetadata: Any?, matrixClientProvider: Any?, logFolderProvider: Any?, tracingService: Any?, applicationInfoLogger: Any?) {
    /** Metro factory: builds it from its providers. */
    class MetroFactory(
        private val context: Provider<*>,
        private val appCoroutineScope: Provider<*>,
        private val screenshotHolder: Provider<*>,
        private val crashDataStore: Provider<*>,
        private val dispatchers: Provider<*>,
        private val okHttpClient: Provider<*>,
        private val userAgentProvider: Provider<*>,
        private val sessionStore: Provider<*>,
        private val buildMeta: Provider<*>,
        private val bugReporterUrlProvider: Provider<*>,
        private val sdkMetadata: Provider<*>,
        private val matrixClientProvider: Provider<*>,
        private val logFolderProvider: Provider<*>,
        private val tracingService: Provider<*>,
        private val applicationInfoLogger: Provider<*>,
    ) : Factory<DefaultBugReporter> {
        /**
         * Calls the providers left to right in constructor parameter order, each once per call;
         * whether a provider returns a shared or a fresh value is up to that provider. If one
         * throws, the later providers are never called and no reporter is built.
         */
        override fun invoke(): DefaultBugReporter = DefaultBugReporter(context.invoke(), appCoroutineScope.invoke(), screenshotHolder.invoke(), crashDataStore.invoke(), dispatchers.invoke(), okHttpClient.invoke(), userAgentProvider.invoke(), sessionStore.invoke(), buildMeta.invoke(), bugReporterUrlProvider.invoke(), sdkMetadata.invoke(), matrixClientProvider.invoke(), logFolderProvider.invoke(), tracingService.invoke(), applicationInfoLogger.invoke())
    }
}
