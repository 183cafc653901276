package io.element.android.x.di

import coil3.request.OneShotDisposable
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.callnative.impl.DefaultElementCallControllers
import io.element.android.features.callnative.impl.DefaultNativeCallScreenHost
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.migration.impl.DefaultAppMigrationRunner
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.di.AppMatrixBindingContainer
import io.element.android.libraries.matrix.impl.search.workmanager.SearchBackfillWorker
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.api.PushService
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushApiFactory
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushGatewayResolver
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.FeedbackApi
import io.sentry.SamplingContext

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

import okhttp3.Dispatcher
import okhttp3.Request

/**
 * Dependency graph for the app. Impl holds one provider per binding and exposes the entry points
 * the app reads from it.
 */
interface AppGraph {
    /**
     * Providers typed as DoubleCheck are read through value and shared by every consumer in this
     * graph. Factory-typed providers are read through invoke() each time they are needed.
     */
    class Impl : NodeFactoriesBindings {
        /**
         * These three are lateinit and must be assigned before workerProviders is read, because
         * the worker factories capture them. Reading workerProviders earlier throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var defaultNotifiableEventResolverProvider: DoubleCheck<*>
        internal lateinit var defaultSyncOnNotifiableEventProvider: AndroidMediaPreProcessor.MetroFactory
        internal lateinit var provideLifecycleOwnerProvider: AppMatrixBindingContainer.ProvideRequestConfigMetroFactory
        internal val contextInstanceProvider: InstanceFactory<*>
        internal val providesAppCoroutineScopeProvider: DoubleCheck<*>
        internal val defaultNetworkMonitorProvider: DoubleCheck<*>
        internal val providesCoroutineDispatchersProvider: DoubleCheck<*>
        internal val defaultJsonProvider: DoubleCheck<*>
        internal val defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory
        internal val defaultFeatureFlagServiceProvider: DoubleCheck<*>
        internal val defaultSystemClockProvider: DefaultActiveRoomsHolder.MetroFactory
        internal val defaultAnalyticsServiceProvider: DoubleCheck<*>
        internal val defaultAppMigrationRunnerProvider: DoubleCheck<*>
        internal val matrixSessionCacheProvider: DoubleCheck<*>
        internal val defaultBuildVersionSdkIntProvider: DefaultActiveRoomsHolder.MetroFactory
        internal val defaultLockScreenServiceProvider: DoubleCheck<*>
        internal val defaultElementCallControllersProvider: DoubleCheck<*>
        internal val defaultFetchPushForegroundServiceManagerProvider: DoubleCheck<*>
        internal val defaultPushHistoryServiceProvider: IntentResolver.MetroFactory
        internal val defaultUserPushStoreFactoryProvider: DoubleCheck<*>
        internal val defaultNotificationResultProcessorProvider: DoubleCheck<*>
        internal val defaultPushClientSecretProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        internal val defaultPushHandlerProvider: DoubleCheck<*>
        internal val retrofitFactoryProvider: SendQueues.MetroFactory
        internal val sharedPreferencesUnifiedPushStoreProvider: DefaultOnSharedData.MetroFactory
        internal val defaultPusherSubscriberProvider: DoubleCheck<*>
        internal val endpointRegistrationHandlerProvider: DoubleCheck<*>
        internal val defaultUnregisterUnifiedPushUseCaseProvider: DefaultDeclineInvite.MetroFactory
        internal val defaultPushServiceProvider: DoubleCheck<*>
        internal val unifiedPushRemovedGatewayThrottlerProvider: DoubleCheck<*>

        /**
         * Unlike the DoubleCheck-backed accessors, this asks the factory again on every call.
         */
        fun enterpriseService(): DefaultEnterpriseService =
            defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService

        fun featureFlagService(): DefaultFeatureFlagService =
            defaultFeatureFlagServiceProvider.value as DefaultFeatureFlagService

        /**
         * This is a getter, so the map and its three worker factories are rebuilt on every read.
         * The capacity of 3 matches the three entries. Each key is a worker class. The first
         * argument of each Factory.Impl (2, 1, 0) stays paired with its worker class.
         */
        val workerProviders: Map<KClass<*>, Any?>
            get() = buildMap(3) {
                // The notification fetch worker takes the widest set of dependencies, including
                // two of the lateinit providers.
                put(
                    FetchPendingNotificationsWorker::class,
                    InstanceFactory(
                        VacuumDatabaseWorker.Factory.Impl(
                            2,
                            HomeFlowNode.MetroFactory(
                                contextInstanceProvider,
                                defaultPushHistoryServiceProvider,
                                defaultNetworkMonitorProvider,
                                defaultNotifiableEventResolverProvider,
                                defaultSyncOnNotifiableEventProvider,
                                defaultNotificationResultProcessorProvider,
                                defaultAnalyticsServiceProvider,
                                defaultSystemClockProvider,
                                defaultFetchPushForegroundServiceManagerProvider,
                                defaultBuildVersionSdkIntProvider,
                            )
                        )
                    ).invoke()
                )
                // This entry captures provideLifecycleOwnerProvider, so that lateinit field must
                // also be set before this getter runs.
                put(
                    SearchBackfillWorker::class,
                    InstanceFactory(
                        VacuumDatabaseWorker.Factory.Impl(
                            1,
                            FtueFlowNode.MetroFactory(contextInstanceProvider, matrixSessionCacheProvider, provideLifecycleOwnerProvider)
                        )
                    ).invoke()
                )
                put(
                    VacuumDatabaseWorker::class,
                    InstanceFactory(
                        VacuumDatabaseWorker.Factory.Impl(
                            0,
                            SyncOrchestrator.MetroFactory(contextInstanceProvider, matrixSessionCacheProvider, defaultAnalyticsServiceProvider, defaultBuildVersionSdkIntProvider)
                        )
                    ).invoke()
                )
            }

        /**
         * Sets every injected member of the receiver from this graph. Members backed by
         * DoubleCheck receive the same instances the rest of the app sees.
         */
        fun inject(instance: VectorUnifiedPushMessagingReceiver) {
            instance.pushParser = FeedbackApi(defaultJsonProvider.value as DefaultJsonProvider)
            instance.pushHandler = defaultPushHandlerProvider.value as DefaultPushHandler
            instance.unifiedPushStore = sharedPreferencesUnifiedPushStoreProvider.invoke() as SharedPreferencesUnifiedPushStore
            DefaultUnifiedPushGatewayResolver.NoMatrixGatewayResp
            instance.unifiedPushGatewayResolver = DefaultUnifiedPushGatewayResolver(DefaultUnifiedPushApiFactory(retrofitFactoryProvider.invoke() as RetrofitFactory), providesCoroutineDispatchersProvider.value as CoroutineDispatchers)
            // This invoke() is separate from the one behind instance.unifiedPushStore. The
            // resolver below therefore gets whatever that second call returns.
            val unifiedPushStore = sharedPreferencesUnifiedPushStoreProvider.invoke() as SharedPreferencesUnifiedPushStore
            val enterpriseApi = FeedbackApi(defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService)
            // The gateway URL resolver is built from the push store and the enterprise service.
            instance.unifiedPushGatewayUrlResolver = SamplingContext().apply {
                transactionContext = unifiedPushStore
                sampleRand = enterpriseApi
            }
            // New-gateway handling needs the pusher subscriber, per-user push stores, the push
            // client secret and the Matrix client provider together.
            instance.newGatewayHandler = Dispatcher(defaultPusherSubscriberProvider.value as DefaultPusherSubscriber, defaultUserPushStoreFactoryProvider.value as DefaultUserPushStoreFactory, defaultPushClientSecretProvider.invoke() as DefaultPushClientSecret, matrixSessionCacheProvider.value as MatrixClientProvider)
            // These locals are read before the builder so that each provider is resolved exactly
            // once for the removed-gateway handler.
            val unregisterUseCase = defaultUnregisterUnifiedPushUseCaseProvider.invoke() as DefaultUnregisterUnifiedPushUseCase
            val pushClientSecret = defaultPushClientSecretProvider.invoke() as DefaultPushClientSecret
            val matrixClientProvider = matrixSessionCacheProvider.value as MatrixClientProvider
            val pushService = defaultPushServiceProvider.value as PushService
            val removedGatewayThrottler = unifiedPushRemovedGatewayThrottlerProvider.value as UnifiedPushRemovedGatewayThrottler
            // Removed-gateway handling combines unregistering, the client secret, the client
            // provider, the push service and the throttler.
            instance.removedGatewayHandler = Request.Builder().apply {
                url = unregisterUseCase
                method = pushClientSecret
                headers = matrixClientProvider
                body = pushService
                tags = removedGatewayThrottler
            }
            instance.endpointRegistrationHandler = endpointRegistrationHandlerProvider.value as EndpointRegistrationHandler
            instance.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.value as FetchPushForegroundServiceManager
            // This is the app-wide coroutine scope, not one tied to the receiver, so work launched
            // on it can outlive the receiver call.
            instance.coroutineScope = providesAppCoroutineScopeProvider.value as CoroutineScope
        }

        /**
         * Returns the same instance that nativeCallScreenHost passes to each host.
         */
        fun lockScreenService(): DefaultLockScreenService =
            defaultLockScreenServiceProvider.value as DefaultLockScreenService

        /**
         * Each call builds a new presenter and wrapper, but the migration runner inside them is
         * shared.
         */
        fun migrationEntryPoint(): OneShotDisposable =
            OneShotDisposable(27, MigrationPresenter(defaultAppMigrationRunnerProvider.value as DefaultAppMigrationRunner))

        /**
         * A new host is built per call, while its controllers and lock screen service are the
         * graph-wide instances.
         */
        fun nativeCallScreenHost(): DefaultNativeCallScreenHost =
            DefaultNativeCallScreenHost(
                defaultElementCallControllersProvider.value as DefaultElementCallControllers,
                defaultLockScreenServiceProvider.value as DefaultLockScreenService,
            )
    }
}
