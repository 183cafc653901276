package io.element.android.x.di

import androidx.compose.animation.TransformScopeImpl
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DelegateFactory
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.providerOf
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.callnative.impl.DefaultNativeCallEntryPoint
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.home.impl.search.GlobalSearchPresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.messages.impl.report.ReportMessagePresenter
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.signedout.impl.DefaultSignedOutEntryPoint
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.di.AppMatrixBindingContainer
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.network.RustHttpClient
import io.element.android.libraries.matrix.impl.search.RustSearchBackfillService
import io.element.android.libraries.matrix.impl.search.workmanager.DefaultSearchBackfillRequestBuilder
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.di.NetworkBindingContainer
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.workmanager.DefaultSyncPendingNotificationsRequestBuilder
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushProvider
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.x.ElementXApplication
import io.element.android.x.info.DefaultApplicationInfoLogger
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import okhttp3.Request

class AppGraph {
  @Deprecated("")
  class Impl(internal val contextInstance: ElementXApplication) : NodeFactoriesBindings {
    /**
     * These three lateinit providers are not assigned in the constructor body shown here. They
     * must be set before the account provider presenter factory is created at the end of init.
     */
    internal lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory

    internal lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory

    internal lateinit var loginModePresenterProvider: IntentResolver.MetroFactory

    internal val contextInstanceProvider: InstanceFactory<ElementXApplication>

    internal val providesAppCoroutineScopeProvider: DoubleCheck<*>

    internal val providesSharedPreferencesProvider: DoubleCheck<*>

    internal val providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory

    internal val defaultNetworkMonitorProvider: DoubleCheck<*>

    internal val providesCoroutineDispatchersProvider: DoubleCheck<*>

    internal val databaseSessionStoreProvider: DoubleCheck<*>

    internal val defaultSessionObserverProvider: DoubleCheck<*>

    internal val defaultPreferencesDataStoreFactoryProvider: DoubleCheck<*>

    internal val defaultIsEnterpriseBuildProvider: DefaultForwardEntryPoint.MetroFactory

    internal val providesBuildMetaProvider: DoubleCheck<*>

    internal val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory

    internal val defaultAppNavigationStateServiceProvider: DoubleCheck<*>

    internal val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory

    internal val providesSessionsCacheDirectoryProvider: AppBindingContainer.ProvidesSessionsCacheDirectoryMetroFactory

    internal val defaultAnnouncementServiceProvider: SendQueues.MetroFactory

    internal val providesSessionsFilesDirectoryProvider: AppBindingContainer.ProvidesSessionsFilesDirectoryMetroFactory

    internal val defaultLogFilesRemoverProvider: DefaultLogoutUseCase.MetroFactory

    internal val appMigration01Provider: DefaultOAuthRedirectUrlProvider.MetroFactory

    internal val sessionPathsFactoryProvider: DoubleCheck<*>

    internal val defaultUnusedSessionPathsCleanerProvider: RootNavStateFlowFactory.MetroFactory

    internal val defaultSessionPreferencesStoreFactoryProvider: DoubleCheck<*>

    internal val defaultJsonProvider: DoubleCheck<*>

    internal val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory

    internal val defaultUserAgentProvider: DoubleCheck<*>

    internal val provideHttpSettingsProvider: DoubleCheck<*>

    internal val provideRequestConfigProvider: DoubleCheck<*>

    internal val factoryProvider: InstanceFactory<*>

    internal val defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory

    internal val defaultFeatureFlagServiceProvider: DoubleCheck<*>

    internal val rustClientBuilderProvider: RustSdkMetadata.MetroFactory

    internal val defaultWorkManagerSchedulerProvider: DoubleCheck<*>

    internal val defaultSystemClockProvider: DefaultActiveRoomsHolder.MetroFactory

    internal val androidStringProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

    internal val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

    /**
     * Declared as a delegate so it can be handed out before its real provider exists. It is filled
     * in exactly once, at the end of init.
     */
    internal val defaultGetDatabaseSizesUseCaseProvider: DelegateFactory<Any?>

    internal val defaultAnalyticsServiceProvider: DoubleCheck<*>

    internal val rustMatrixAuthenticationServiceProvider: DoubleCheck<*>

    internal val defaultAppMigrationRunnerProvider: DoubleCheck<*>

    internal val matrixSessionCacheProvider: DoubleCheck<*>

    internal val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory

    internal val dynamicHttpLoggingInterceptorProvider: DoubleCheck<*>

    internal val providesOkHttpClientProvider: DoubleCheck<*>

    internal val defaultImageLoaderHolderProvider: DoubleCheck<*>

    internal val defaultBuildVersionSdkIntProvider: DefaultActiveRoomsHolder.MetroFactory

    internal val defaultNotificationBitmapLoaderProvider: VideoCompressor.MetroFactory

    internal val defaultCurrentCallServiceProvider: DoubleCheck<*>

    internal val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory

    internal val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

    internal val preferencesLockScreenStoreProvider: DefaultPermalinkSessionResolver.MetroFactory

    internal val aESEncryptionDecryptionServiceProvider: DefaultShareEntryPoint.MetroFactory

    internal val keyStoreSecretKeyRepositoryProvider: DoubleCheck<*>

    internal val defaultBiometricAuthenticatorManagerProvider: DoubleCheck<*>

    internal val defaultPinCodeManagerProvider: DoubleCheck<*>

    internal val defaultLockScreenServiceProvider: DoubleCheck<*>

    internal val defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory

    internal val defaultNotificationDisplayerProvider: DefaultOnSharedData.MetroFactory

    internal val defaultNotificationChannelsProvider: DoubleCheck<*>

    internal val defaultIntentProvider: DefaultIntentProvider.MetroFactory

    internal val dateFormattersProvider: DoubleCheck<*>

    init {
      // Always hands back the same application object passed to the constructor. Every
      // context-dependent binding in this graph reads from it.
      contextInstanceProvider = providerOf(contextInstance)
      // DoubleCheck creates the value on first get() and returns that same object afterwards.
      // Every consumer therefore shares one app coroutine scope for the life of this graph.
      providesAppCoroutineScopeProvider = DoubleCheck.provider(AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory.INSTANCE)
      providesSharedPreferencesProvider = DoubleCheck.provider(AppBindingContainer.ProvidesSharedPreferencesMetroFactory(contextInstanceProvider))
      providesNotificationManagerCompatProvider = VideoCompressor.MetroFactory(contextInstanceProvider, 27)
      defaultNetworkMonitorProvider = DoubleCheck.provider(DefaultOnSharedData.MetroFactory(contextInstanceProvider, providesAppCoroutineScopeProvider, 14))
      providesCoroutineDispatchersProvider = DoubleCheck.provider(AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory.INSTANCE)
      // Cached so that the session store and anything else built on it share one database
      // instance.
      val sessionDatabaseProvider = DoubleCheck.provider(DefaultIntentProvider.MetroFactory(contextInstanceProvider, 3))
      databaseSessionStoreProvider = DoubleCheck.provider(DatabaseSessionStore.MetroFactory(sessionDatabaseProvider, providesCoroutineDispatchersProvider, 0))
      defaultSessionObserverProvider = DoubleCheck.provider(DefaultSessionObserver.MetroFactory(databaseSessionStoreProvider,
          providesAppCoroutineScopeProvider, providesCoroutineDispatchersProvider))
      // Cached DataStore factory. The announcement, feature flag, analytics, migration, lock
      // screen, push and crash stores below are all built from this one instance.
      defaultPreferencesDataStoreFactoryProvider = DoubleCheck.provider(VideoCompressor.MetroFactory(contextInstanceProvider, 26))
      defaultIsEnterpriseBuildProvider = DefaultForwardEntryPoint.MetroFactory(8)
      val buildTypeProvider = DoubleCheck.provider(AppBindingContainer.ProvidesBuildTypeMetroFactory.INSTANCE)
      providesBuildMetaProvider = DoubleCheck.provider(AppBindingContainer.ProvidesBuildMetaMetroFactory(contextInstanceProvider,
          buildTypeProvider, defaultIsEnterpriseBuildProvider))
      providesAppForegroundStateServiceProvider = DefaultIntentProvider.MetroFactory(contextInstanceProvider, 7)
      defaultAppNavigationStateServiceProvider = DoubleCheck.provider(SendQueues.MetroFactory(providesAppForegroundStateServiceProvider,
          providesAppCoroutineScopeProvider, 21))
      providesCacheDirectoryProvider = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(contextInstanceProvider)
      providesSessionsCacheDirectoryProvider = AppBindingContainer.ProvidesSessionsCacheDirectoryMetroFactory(providesCacheDirectoryProvider)
      // Not cached: the state and service providers on the next two lines each get a new store
      // object whenever they are built.
      val announcementStoreProvider = DefaultPermalinkSessionResolver.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 1)
      val announcementStateProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(announcementStoreProvider, 1)
      defaultAnnouncementServiceProvider = SendQueues.MetroFactory(announcementStoreProvider, announcementStateProvider, 1)
      providesSessionsFilesDirectoryProvider = AppBindingContainer.ProvidesSessionsFilesDirectoryMetroFactory(contextInstanceProvider)
      defaultLogFilesRemoverProvider = DefaultLogoutUseCase.MetroFactory(providesCacheDirectoryProvider, providesCoroutineDispatchersProvider, 25)
      appMigration01Provider = DefaultOAuthRedirectUrlProvider.MetroFactory(defaultLogFilesRemoverProvider, 7)
      sessionPathsFactoryProvider = DoubleCheck.provider(DefaultScreenTracker.MetroFactory(providesSessionsFilesDirectoryProvider,
          providesSessionsCacheDirectoryProvider, 13))
      // Not cached. It is passed both to the auth service and into the migration set, so each
      // consumer builds its own cleaner.
      defaultUnusedSessionPathsCleanerProvider = RootNavStateFlowFactory.MetroFactory(databaseSessionStoreProvider,
          providesSessionsFilesDirectoryProvider, providesSessionsCacheDirectoryProvider,
          sessionPathsFactoryProvider, providesCoroutineDispatchersProvider)
      defaultSessionPreferencesStoreFactoryProvider = DoubleCheck.provider(DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          defaultSessionObserverProvider, 24))
      defaultJsonProvider = DoubleCheck.provider(DefaultShareEntryPoint.MetroFactory(23))
      rustSdkMetadataProvider = RustSdkMetadata.MetroFactory(0)
      defaultUserAgentProvider = DoubleCheck.provider(DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider,
          rustSdkMetadataProvider, 23))
      val httpSettingsContextProvider = VideoCompressor.MetroFactory(contextInstanceProvider, 20)
      provideHttpSettingsProvider = DoubleCheck.provider(SendQueues.MetroFactory(defaultUserAgentProvider,
          httpSettingsContextProvider, 11))
      provideRequestConfigProvider = DoubleCheck.provider(AppMatrixBindingContainer.ProvideRequestConfigMetroFactory.INSTANCE)
      // factoryProvider always returns the same factory object. Each call on that factory builds a
      // new client from the settings and request config providers.
      factoryProvider = RustHttpClient.Factory.Impl.create(ShareNode.MetroFactory.create(provideHttpSettingsProvider,
          provideRequestConfigProvider))
      defaultEnterpriseServiceProvider = DefaultDeclineInvite.MetroFactory.create(defaultJsonProvider,
          providesCoroutineDispatchersProvider, factoryProvider)
      // Sized for zero individual providers and one collection provider, matching the single
      // addCollectionProvider call below.
      val featureFlagProvidersBuilder = SetFactory.Builder<Any?>(0, 1)
      val preferencesFeatureFlagProvider = DefaultScreenTracker.MetroFactory(providesBuildMetaProvider,
          defaultPreferencesDataStoreFactoryProvider, 8)
      featureFlagProvidersBuilder.addCollectionProvider(DefaultOAuthRedirectUrlProvider.MetroFactory(preferencesFeatureFlagProvider, 11))
      val featureFlagProviders = featureFlagProvidersBuilder.build()
      // Wraps one provider as a set, so the feature flag service always receives exactly one extra
      // element here.
      val featureFlagExtrasProvider = SetFactory.singleton(DefaultShareEntryPoint.MetroFactory(29))
      defaultFeatureFlagServiceProvider = DoubleCheck.provider(LabsPresenter.MetroFactory(featureFlagProviders,
          providesBuildMetaProvider, featureFlagExtrasProvider, 7))
      rustClientBuilderProvider = RustSdkMetadata.MetroFactory(1)
      val workManagerProvider = DoubleCheck.provider(DefaultIntentProvider.MetroFactory(contextInstanceProvider, 6))
      defaultWorkManagerSchedulerProvider = DoubleCheck.provider(DatabaseSessionStore.MetroFactory(workManagerProvider,
          defaultSessionObserverProvider, 5))
      defaultSystemClockProvider = DefaultActiveRoomsHolder.MetroFactory(2)
      val resourcesProvider = AppBindingContainer.ProvidesResourcesMetroFactory(contextInstanceProvider)
      androidStringProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(resourcesProvider, 17)
      defaultOAuthRedirectUrlProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 0)
      // Empty on purpose: the analytics providers below need this binding, but its real provider
      // needs matrixSessionCacheProvider, which is itself built from
      // defaultAnalyticsServiceProvider. Handing out the delegate now breaks that cycle. It must
      // not be asked for a value until its delegate is assigned at the end of init.
      defaultGetDatabaseSizesUseCaseProvider = DelegateFactory()
      // A one-element set. It holds the delegate from above, so creating this provider is safe,
      // but resolving it before the delegate is set is not.
      val analyticsProvidersProvider = SetFactory.singleton(IntentResolver.MetroFactory(contextInstanceProvider,
          providesBuildMetaProvider, defaultGetDatabaseSizesUseCaseProvider,
          defaultAppNavigationStateServiceProvider, 19, false))
      val analyticsStoreProvider = DefaultEncoder.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 7)
      val analyticsExtraProvider = DefaultMxcTools.MetroFactory(1)
      defaultAnalyticsServiceProvider = DoubleCheck.provider(IntentResolver.MetroFactory(analyticsProvidersProvider, analyticsStoreProvider,
          providesAppCoroutineScopeProvider, defaultSessionObserverProvider, analyticsExtraProvider))
      val clientFactoryHelperProvider = DefaultMxcTools.MetroFactory(9)
      val clientFactoryOptionsProvider = DefaultForwardEntryPoint.MetroFactory(6)
      val matrixClientExtraProvider = DefaultMxcTools.MetroFactory(7)
      val searchBackfillRequestBuilderProvider = SignedOutNode.MetroFactory(defaultNetworkMonitorProvider)
      // One factory object for the whole graph. Each create call on it builds a new request
      // builder from the wrapped provider.
      val searchBackfillRequestBuilderFactory = InstanceFactory(DefaultSearchBackfillRequestBuilder.Factory.Impl(searchBackfillRequestBuilderProvider))
      val searchBackfillServiceProvider = ReportMessagePresenter.MetroFactory(searchBackfillRequestBuilderFactory,
          defaultWorkManagerSchedulerProvider)
      val searchBackfillServiceFactory = InstanceFactory(RustSearchBackfillService.Factory.Impl(searchBackfillServiceProvider))
      // Built from the cached session store, scope, dispatchers, feature flags, analytics and
      // scheduler, so every client made through the factory on the next line shares those
      // instances.
      val rustMatrixClientProvider = TransformScopeImpl(databaseSessionStoreProvider,
          providesAppCoroutineScopeProvider, providesCoroutineDispatchersProvider,
          defaultSystemClockProvider, matrixClientExtraProvider, defaultFeatureFlagServiceProvider,
          defaultAnalyticsServiceProvider, defaultWorkManagerSchedulerProvider, searchBackfillServiceFactory)
      val rustMatrixClientFactory = InstanceFactory(RustMatrixClient.Factory.Impl(rustMatrixClientProvider))
      // Not cached, and in the code here it is consumed only by the auth service below.
      val matrixClientFactoryProvider = HomePresenter.MetroFactory(providesCacheDirectoryProvider, providesAppCoroutineScopeProvider,
          providesCoroutineDispatchersProvider, databaseSessionStoreProvider, provideHttpSettingsProvider,
          provideRequestConfigProvider, defaultAnalyticsServiceProvider, defaultFeatureFlagServiceProvider, rustClientBuilderProvider,
          clientFactoryHelperProvider, clientFactoryOptionsProvider, rustMatrixClientFactory)
      val authenticationExtraProvider = DefaultMxcTools.MetroFactory(3)
      val oAuthConfigurationProvider = DefaultScreenTracker.MetroFactory(providesBuildMetaProvider,
          defaultOAuthRedirectUrlProvider, 11)
      val authenticationOptionsProvider = DefaultForwardEntryPoint.MetroFactory(7)
      // Cached. The same auth service instance is shared by the migration set, the session cache
      // and the classic connection, so all of them see the same sessions.
      rustMatrixAuthenticationServiceProvider = DoubleCheck.provider(DefaultPushService.MetroFactory(sessionPathsFactoryProvider,
          providesCoroutineDispatchersProvider, databaseSessionStoreProvider, matrixClientFactoryProvider, authenticationExtraProvider,
          oAuthConfigurationProvider, defaultEnterpriseServiceProvider, defaultFeatureFlagServiceProvider, authenticationOptionsProvider,
          defaultUnusedSessionPathsCleanerProvider, factoryProvider))
      val migrationStoreProvider = DefaultPermalinkSessionResolver.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 23)
      // Sized for 13 individual providers and no collection providers, matching the 13 addProvider
      // calls below. Keep the count in step when adding or removing a migration.
      val migrationsBuilder = SetFactory.Builder<Any?>(13, 0)
      migrationsBuilder.addProvider(CommandParser.MetroFactory(databaseSessionStoreProvider,
          providesCacheDirectoryProvider, providesSessionsCacheDirectoryProvider, 5))
      migrationsBuilder.addProvider(DefaultPermalinkSessionResolver.MetroFactory(defaultAnnouncementServiceProvider, 26))
      migrationsBuilder.addProvider(DefaultKnockRoom.MetroFactory(contextInstanceProvider, 16))
      migrationsBuilder.addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          providesSessionsFilesDirectoryProvider, 18))
      // appMigration01Provider is not cached, so this entry and the wrapper on the next line each
      // get their own instance.
      migrationsBuilder.addProvider(appMigration01Provider)
      migrationsBuilder.addProvider(DefaultPermalinkSessionResolver.MetroFactory(appMigration01Provider, 24))
      migrationsBuilder.addProvider(DefaultPermalinkSessionResolver.MetroFactory(defaultUnusedSessionPathsCleanerProvider, 28))
      migrationsBuilder.addProvider(DefaultPermalinkSessionResolver.MetroFactory(defaultLogFilesRemoverProvider, 25))
      migrationsBuilder.addProvider(DefaultPermalinkSessionResolver.MetroFactory(databaseSessionStoreProvider, 27))
      migrationsBuilder.addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          defaultSessionPreferencesStoreFactoryProvider, 17))
      migrationsBuilder.addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          rustMatrixAuthenticationServiceProvider, 20))
      migrationsBuilder.addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          providesCacheDirectoryProvider, 19))
      migrationsBuilder.addProvider(DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          defaultWorkManagerSchedulerProvider, 21))
      // The migration set holds one element per provider added above. Elements that compare equal
      // collapse into one, as in any Set.
      val migrationsProvider = migrationsBuilder.build()
      // Cached, so the migration set is resolved only when this runner is first created.
      defaultAppMigrationRunnerProvider = DoubleCheck.provider(LabsPresenter.MetroFactory(migrationStoreProvider,
          migrationsProvider, providesCoroutineDispatchersProvider, 4))
      val syncOrchestratorProvider = SyncOrchestrator.MetroFactory(providesAppForegroundStateServiceProvider,
          defaultNetworkMonitorProvider, providesCoroutineDispatchersProvider, defaultAnalyticsServiceProvider)
      val syncOrchestratorFactory = InstanceFactory(SyncOrchestrator.Factory.Impl(syncOrchestratorProvider))
      // The single cached session cache. Notifications, calls, push, logout, bug reports and
      // navigation below all take this same instance, so it has to be assigned before any of them.
      matrixSessionCacheProvider = DoubleCheck.provider(MatrixSessionCache.MetroFactory(rustMatrixAuthenticationServiceProvider,
          syncOrchestratorFactory, defaultAnalyticsServiceProvider, defaultAppMigrationRunnerProvider))
      defaultAppPreferencesStoreProvider = DefaultScreenTracker.MetroFactory(providesBuildMetaProvider,
          defaultPreferencesDataStoreFactoryProvider, 17)
      // Cached separately from the dynamic interceptor that wraps it, so there is one logging
      // interceptor per graph.
      val httpLoggingInterceptorProvider = DoubleCheck.provider(NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory.INSTANCE)
      dynamicHttpLoggingInterceptorProvider = DoubleCheck.provider(DatabaseSessionStore.MetroFactory(defaultAppPreferencesStoreProvider,
          httpLoggingInterceptorProvider, 3))
      val userAgentInterceptorProvider = DefaultOAuthUrlParser.MetroFactory(defaultUserAgentProvider, 22)
      // One cached HTTP client, shared by the image loader, the Retrofit factory and the bug
      // reporter.
      providesOkHttpClientProvider = DoubleCheck.provider(SendQueues.MetroFactory(userAgentInterceptorProvider,
          dynamicHttpLoggingInterceptorProvider, 17))
      val imageLoaderFactoryProvider = SendQueues.MetroFactory(contextInstanceProvider, providesOkHttpClientProvider, 12)
      defaultImageLoaderHolderProvider = DoubleCheck.provider(SendQueues.MetroFactory(imageLoaderFactoryProvider,
          defaultSessionObserverProvider, 13))
      defaultBuildVersionSdkIntProvider = DefaultActiveRoomsHolder.MetroFactory(1)
      val notificationBitmapExtraProvider = DefaultMxcTools.MetroFactory(12)
      defaultNotificationBitmapLoaderProvider = VideoCompressor.MetroFactory(contextInstanceProvider,
          defaultBuildVersionSdkIntProvider, notificationBitmapExtraProvider)
      defaultCurrentCallServiceProvider = DoubleCheck.provider(DefaultForwardEntryPoint.MetroFactory(4))
      defaultCallNotificationEventResolverProvider = CommandParser.MetroFactory(androidStringProvider,
          providesAppForegroundStateServiceProvider, matrixSessionCacheProvider, 16)
      providesLockScreenConfigProvider = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory.INSTANCE
      // Not cached. The biometric manager, PIN manager and lock screen service each build their
      // own store object from it.
      preferencesLockScreenStoreProvider = DefaultPermalinkSessionResolver.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 12)
      aESEncryptionDecryptionServiceProvider = DefaultShareEntryPoint.MetroFactory(24)
      // Cached so that the biometric manager and the PIN manager share one key store repository.
      keyStoreSecretKeyRepositoryProvider = DoubleCheck.provider(DefaultShareEntryPoint.MetroFactory(25))
      defaultBiometricAuthenticatorManagerProvider = DoubleCheck.provider(AndroidMediaPreProcessor.MetroFactory(contextInstanceProvider,
          preferencesLockScreenStoreProvider, providesLockScreenConfigProvider,
          aESEncryptionDecryptionServiceProvider, keyStoreSecretKeyRepositoryProvider,
          providesAppCoroutineScopeProvider))
      defaultPinCodeManagerProvider = DoubleCheck.provider(CommandParser.MetroFactory(keyStoreSecretKeyRepositoryProvider,
          aESEncryptionDecryptionServiceProvider, preferencesLockScreenStoreProvider, 2))
      // Depends on the PIN and biometric managers, so those cached providers have to be assigned
      // first.
      defaultLockScreenServiceProvider = DoubleCheck.provider(DefaultFtueService.MetroFactory(providesLockScreenConfigProvider,
          preferencesLockScreenStoreProvider, defaultPinCodeManagerProvider,
          providesAppCoroutineScopeProvider, defaultSessionObserverProvider,
          providesAppForegroundStateServiceProvider, defaultBiometricAuthenticatorManagerProvider))
      defaultActiveNotificationsProvider = DefaultOAuthUrlParser.MetroFactory(providesNotificationManagerCompatProvider, 27)
      defaultNotificationDisplayerProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          providesNotificationManagerCompatProvider, 25)
      defaultNotificationChannelsProvider = DoubleCheck.provider(AndroidMediaPreProcessor.MetroFactory(providesNotificationManagerCompatProvider,
          androidStringProvider, contextInstanceProvider, defaultEnterpriseServiceProvider,
          defaultAppPreferencesStoreProvider, providesCoroutineDispatchersProvider, 3))
      val intentExtraProvider = DefaultShareEntryPoint.MetroFactory(26)
      defaultIntentProvider = DefaultIntentProvider.MetroFactory(contextInstanceProvider, intentExtraProvider)
      notificationActionIdsProvider = DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider, 29)
      // The four action factories come from one class and differ only in their last argument. Each
      // one goes to the notification creator by parameter position, so swapping arguments swaps
      // their roles.
      val pendingIntentFactoryProvider = IntentResolver.MetroFactory(contextInstanceProvider,
          defaultIntentProvider, defaultSystemClockProvider, notificationActionIdsProvider, 13, false)
      val firstActionFactoryProvider = MatrixSessionCache.MetroFactory(contextInstanceProvider,
          notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 6)
      val secondActionFactoryProvider = MatrixSessionCache.MetroFactory(contextInstanceProvider,
          notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 7)
      val thirdActionFactoryProvider = MatrixSessionCache.MetroFactory(contextInstanceProvider,
          notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 5)
      val fourthActionFactoryProvider = MatrixSessionCache.MetroFactory(contextInstanceProvider,
          notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 8)
      val notificationCreatorProvider = GlobalSearchPresenter.MetroFactory(contextInstanceProvider,
          defaultNotificationChannelsProvider, androidStringProvider, providesBuildMetaProvider, pendingIntentFactoryProvider,
          firstActionFactoryProvider, secondActionFactoryProvider, defaultNotificationBitmapLoaderProvider,
          thirdActionFactoryProvider, fourthActionFactoryProvider)
      // The field and the local name point to the same unscoped provider; both are used below.
      defaultNotificationCreatorProvider = notificationCreatorProvider
      val notificationClientProvider = DefaultScreenTracker.MetroFactory(databaseSessionStoreProvider,
          matrixSessionCacheProvider, 18)
      val messageNotificationCreatorProvider = IntentResolver.MetroFactory(defaultNotificationBitmapLoaderProvider,
          androidStringProvider, notificationCreatorProvider, notificationClientProvider, 12)
      val summaryNotificationCreatorProvider = DefaultScreenTracker.MetroFactory(androidStringProvider,
          defaultNotificationCreatorProvider, 19)
      val notificationDataFactoryProvider = IntentResolver.MetroFactory(defaultNotificationCreatorProvider,
          messageNotificationCreatorProvider, summaryNotificationCreatorProvider, defaultActiveNotificationsProvider)
      val notificationRendererProvider = RootPresenter.MetroFactory(defaultNotificationDisplayerProvider,
          notificationDataFactoryProvider, defaultEnterpriseServiceProvider, databaseSessionStoreProvider,
          defaultAnalyticsServiceProvider, 10)
      // Cached. The call notification handler and the notifiable event receiver below both take
      // this one drawer manager.
      defaultNotificationDrawerManagerProvider = DoubleCheck.provider(DefaultPushService.MetroFactory(defaultNotificationDisplayerProvider,
          notificationRendererProvider, defaultAppNavigationStateServiceProvider, providesAppCoroutineScopeProvider,
          matrixSessionCacheProvider, defaultImageLoaderHolderProvider, defaultActiveNotificationsProvider,
          defaultLockScreenServiceProvider, defaultSessionObserverProvider))
      // Reads defaultNotificationDrawerManagerProvider, so it has to come after that field is
      // assigned.
      val callNotificationHandlerProvider = DefaultSessionObserver.MetroFactory(matrixSessionCacheProvider,
          defaultNotificationDrawerManagerProvider, defaultCallNotificationEventResolverProvider)
      val callNotificationImageProvider = MatrixSessionCache.MetroFactory(contextInstanceProvider,
          matrixSessionCacheProvider, defaultImageLoaderHolderProvider,
          defaultNotificationBitmapLoaderProvider, 1)
      // Cached and shared by the call controllers and the call entry point below.
      defaultActiveCallManagerProvider = DoubleCheck.provider(GlobalSearchPresenter.MetroFactory(contextInstanceProvider,
          providesAppCoroutineScopeProvider, callNotificationHandlerProvider, callNotificationImageProvider,
          providesNotificationManagerCompatProvider, matrixSessionCacheProvider, defaultCurrentCallServiceProvider,
          providesAppForegroundStateServiceProvider, defaultImageLoaderHolderProvider,
          defaultSystemClockProvider))
      defaultLanguageTagProvider = DefaultForwardEntryPoint.MetroFactory(2)
      defaultActiveRoomsHolderProvider = DoubleCheck.provider(DefaultActiveRoomsHolder.MetroFactory(0))
      val callWidgetExtraProvider = DefaultForwardEntryPoint.MetroFactory(3)
      val callWidgetSettingsProvider = DefaultScreenTracker.MetroFactory(providesBuildMetaProvider,
          callWidgetExtraProvider, defaultAnalyticsServiceProvider)
      defaultCallWidgetProvider = IntentResolver.MetroFactory(matrixSessionCacheProvider,
          defaultAppPreferencesStoreProvider, callWidgetSettingsProvider, defaultActiveRoomsHolderProvider, 1)
      widgetMessageSerializerProvider = DefaultPermalinkSessionResolver.MetroFactory(defaultJsonProvider, 2)
      defaultScreenTrackerProvider = DefaultScreenTracker.MetroFactory(defaultAnalyticsServiceProvider,
          defaultSystemClockProvider, 0)
      // The analytics plugin set is always empty here, so the call analytics service receives no
      // plugins.
      val callAnalyticsPluginsProvider = SetFactory.EMPTY_FACTORY
      // Cached, so the call controllers share one analytics instance with its empty plugin set.
      elementXCallAnalyticsProvider = DoubleCheck.provider(DefaultDeclineInvite.MetroFactory(providesAppCoroutineScopeProvider,
          defaultAnalyticsServiceProvider, callAnalyticsPluginsProvider, 1))
      val callHelperProvider = DefaultOAuthUrlParser.MetroFactory(providesCoroutineDispatchersProvider, 17)
      defaultElementCallControllersProvider = DoubleCheck.provider(DefaultPushService.MetroFactory(contextInstanceProvider,
          matrixSessionCacheProvider, callHelperProvider, defaultCurrentCallServiceProvider,
          defaultActiveCallManagerProvider, providesAppForegroundStateServiceProvider,
          defaultAppPreferencesStoreProvider, defaultFeatureFlagServiceProvider, elementXCallAnalyticsProvider))
      val nativeCallEntryPointProvider = DefaultNativeCallEntryPoint.MetroFactory(contextInstanceProvider,
          defaultElementCallControllersProvider, providesAppCoroutineScopeProvider)
      defaultElementCallEntryPointProvider = RootPresenter.MetroFactory(contextInstanceProvider,
          defaultActiveCallManagerProvider, nativeCallEntryPointProvider, defaultFeatureFlagServiceProvider,
          providesAppCoroutineScopeProvider, 1)
      liveLocationSharingCoordinatorProvider = DoubleCheck.provider(DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          defaultSystemClockProvider, 8))
      pinUnlockHelperProvider = DefaultLogoutUseCase.MetroFactory(defaultBiometricAuthenticatorManagerProvider,
          defaultPinCodeManagerProvider, 7)
      defaultLogoutUseCaseProvider = DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider,
          matrixSessionCacheProvider, 0)
      defaultOnNotifiableEventReceivedProvider = DefaultScreenTracker.MetroFactory(defaultNotificationDrawerManagerProvider,
          providesAppCoroutineScopeProvider, 20)
      notificationClickHandlerProvider = DoubleCheck.provider(DefaultMxcTools.MetroFactory(22))
      defaultFetchPushForegroundServiceManagerProvider = DoubleCheck.provider(DefaultIntentProvider.MetroFactory(contextInstanceProvider, 1))
      providesPushDatabaseProvider = DoubleCheck.provider(VideoCompressor.MetroFactory(contextInstanceProvider, 28))
      defaultPushHistoryServiceProvider = IntentResolver.MetroFactory(providesPushDatabaseProvider,
          defaultSystemClockProvider, providesCoroutineDispatchersProvider, contextInstanceProvider, 10, false)
      fallbackNotificationFactoryProvider = DefaultOAuthUrlParser.MetroFactory(defaultSystemClockProvider, 28)
      defaultLocaleChangeObserverProvider = DoubleCheck.provider(VideoCompressor.MetroFactory(contextInstanceProvider, 2))
      // Three distinct instances of the same factory class are picked by field. Each field name
      // here decides which of them a consumer receives.
      providesTimezoneProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`
      providesLocaleProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$1`
      providesClockProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE
      // Cached, so all date formatter providers below share one formatter set.
      dateFormattersProvider = DoubleCheck.provider(DefaultOAuthRedirectUrlProvider.MetroFactory(defaultLocaleChangeObserverProvider, 10))
      localDateTimeProvider = DefaultScreenTracker.MetroFactory(providesClockProvider, providesTimezoneProvider, 6)
      defaultDateFormatterDayProvider = SendQueues.MetroFactory(localDateTimeProvider, dateFormattersProvider, 10)
      val firstDateFormatterProvider = DefaultPusherSubscriber.MetroFactory(androidStringProvider,
          localDateTimeProvider, dateFormattersProvider, defaultDateFormatterDayProvider, 5)
      val secondDateFormatterProvider = CommandParser.MetroFactory(androidStringProvider,
          localDateTimeProvider, dateFormattersProvider, 13)
      val thirdDateFormatterProvider = DefaultScreenTracker.MetroFactory(localDateTimeProvider,
          dateFormattersProvider, 3)
      val fourthDateFormatterProvider = DefaultScreenTracker.MetroFactory(localDateTimeProvider,
          dateFormattersProvider, 4)
      // Five formatter providers are passed by position. Their order decides which role each one
      // fills in the resulting formatter.
      val dateFormatterProvider = RootPresenter.MetroFactory(firstDateFormatterProvider, secondDateFormatterProvider,
          defaultDateFormatterDayProvider, thirdDateFormatterProvider, fourthDateFormatterProvider, 7)
      defaultPushDataStoreProvider = IntentResolver.MetroFactory(providesPushDatabaseProvider, dateFormatterProvider,
          providesCoroutineDispatchersProvider, defaultPreferencesDataStoreFactoryProvider, 14)
      defaultMutableBatteryOptimizationStoreProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(defaultPushDataStoreProvider, 13)
      // Cached user push store factory, shared by the push handler, the result processor, the
      // pusher subscriber and the push service.
      defaultUserPushStoreFactoryProvider = DoubleCheck.provider(DefaultApplicationInfoLogger.MetroFactory(contextInstanceProvider,
          defaultPreferencesDataStoreFactoryProvider, 1))
      val notificationDisplayHelperProvider = MatrixSessionCache.MetroFactory(defaultActiveNotificationsProvider,
          defaultNotificationDisplayerProvider, contextInstanceProvider, androidStringProvider)
      // Cached, and it takes the call entry point. That is why the call wiring above has to be
      // complete first.
      defaultNotificationResultProcessorProvider = DoubleCheck.provider(DefaultPushService.MetroFactory(defaultPushHistoryServiceProvider,
          defaultMutableBatteryOptimizationStoreProvider, fallbackNotificationFactoryProvider,
          defaultUserPushStoreFactoryProvider, notificationDisplayHelperProvider, defaultOnNotifiableEventReceivedProvider,
          defaultElementCallEntryPointProvider, defaultNotificationChannelsProvider,
          providesAppCoroutineScopeProvider))
      diagnosticPushHandlerProvider = DoubleCheck.provider(DefaultMxcTools.MetroFactory(21))
      dataStorePushClientSecretStoreProvider = DefaultEncoder.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 5)
      val pushClientSecretFactoryProvider = DefaultMxcTools.MetroFactory(24)
      defaultPushClientSecretProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(pushClientSecretFactoryProvider,
          dataStorePushClientSecretStoreProvider)
      val pushDataStoreReaderProvider = DefaultEncoder.MetroFactory(defaultPushDataStoreProvider, 1)
      val syncPendingNotificationsRequestBuilderProvider = FtueFlowNode.MetroFactory(defaultBuildVersionSdkIntProvider,
          defaultNetworkMonitorProvider, defaultFeatureFlagServiceProvider)
      val syncPendingNotificationsRequestBuilderFactory =
        InstanceFactory(DefaultSyncPendingNotificationsRequestBuilder.Factory.Impl(syncPendingNotificationsRequestBuilderProvider))
      // Cached, so push handling uses one handler wired to the cached history, analytics,
      // scheduler and result processor.
      defaultPushHandlerProvider = DoubleCheck.provider(DefaultPushHandler.MetroFactory(pushDataStoreReaderProvider,
          defaultPushClientSecretProvider, providesBuildMetaProvider, diagnosticPushHandlerProvider,
          defaultPushHistoryServiceProvider, defaultUserPushStoreFactoryProvider,
          defaultAnalyticsServiceProvider, defaultSystemClockProvider, defaultWorkManagerSchedulerProvider,
          syncPendingNotificationsRequestBuilderFactory, defaultNotificationResultProcessorProvider, providesCoroutineDispatchersProvider))
      val retrofitClientProvider = DefaultOAuthUrlParser.MetroFactory(providesOkHttpClientProvider, 21)
      retrofitFactoryProvider = SendQueues.MetroFactory(retrofitClientProvider, defaultJsonProvider, 16)
      sharedPreferencesUnifiedPushStoreProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          providesSharedPreferencesProvider, 29)
      defaultPusherSubscriberProvider = DoubleCheck.provider(DefaultPusherSubscriber.MetroFactory(providesBuildMetaProvider,
          defaultPushClientSecretProvider, defaultUserPushStoreFactoryProvider, databaseSessionStoreProvider,
          0))
      endpointRegistrationHandlerProvider = DoubleCheck.provider(DefaultMxcTools.MetroFactory(23))
      defaultUnregisterUnifiedPushUseCaseProvider = DefaultDeclineInvite.MetroFactory(contextInstanceProvider,
          sharedPreferencesUnifiedPushStoreProvider, defaultPusherSubscriberProvider, 17)
      val retrofitApiProvider = DefaultEncoder.MetroFactory(retrofitFactoryProvider, 2)
      val gatewayResolverProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(retrofitApiProvider, 14)
      val pushGatewayProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(gatewayResolverProvider, 15)
      // A member call made during init, so it may only rely on fields already assigned above this
      // point.
      val setOfPushProvider: Provider<Set<UnifiedPushProvider>> = getSetOfPushProvider()
      val pushProviderStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultUserPushStoreFactoryProvider, 26)
      val pushServiceNotificationProvider = DefaultPusherSubscriber.MetroFactory(defaultEnterpriseServiceProvider,
          defaultNotificationCreatorProvider, defaultNotificationDisplayerProvider,
          databaseSessionStoreProvider, 8)
      // Cached, so the set of push providers and the client secret store are resolved only once
      // for this service.
      defaultPushServiceProvider = DoubleCheck.provider(DefaultPushService.MetroFactory(pushGatewayProvider,
          defaultUserPushStoreFactoryProvider, setOfPushProvider, pushProviderStoreProvider, defaultSessionObserverProvider,
          dataStorePushClientSecretStoreProvider, defaultPushDataStoreProvider,
          defaultMutableBatteryOptimizationStoreProvider, pushServiceNotificationProvider))
      unifiedPushRemovedGatewayThrottlerProvider = DoubleCheck.provider(DefaultEncoder.MetroFactory(providesAppCoroutineScopeProvider, 4))
      defaultApplicationInfoLoggerProvider = DefaultApplicationInfoLogger.MetroFactory(contextInstanceProvider,
          rustSdkMetadataProvider, 0)
      defaultPermalinkSessionResolverProvider = DefaultPermalinkSessionResolver.MetroFactory(matrixSessionCacheProvider, 0)
      val permalinkConfigProvider = DefaultMxcTools.MetroFactory(4)
      defaultPermalinkParserProvider = DefaultMxcTools.MetroFactory(permalinkConfigProvider)
      val deepLinkParserProvider = DefaultShareEntryPoint.MetroFactory(27)
      val loginIntentResolverProvider = DefaultLoginEntryPoint.MetroFactory(1)
      val oAuthUrlParserProvider = DefaultOAuthUrlParser.MetroFactory(defaultOAuthRedirectUrlProvider, 0)
      val oAuthIntentResolverProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(oAuthUrlParserProvider, 12)
      val intentContextProvider = DefaultKnockRoom.MetroFactory(contextInstanceProvider, 23)
      // Takes the deep link, login, OAuth and permalink parsers in fixed positions. Reordering
      // them changes which parser fills which role.
      intentResolverProvider = IntentResolver.MetroFactory(deepLinkParserProvider, loginIntentResolverProvider,
          oAuthIntentResolverProvider, defaultPermalinkParserProvider, intentContextProvider)
      defaultCacheServiceProvider = DoubleCheck.provider(DefaultCacheService.MetroFactory(0))
      rootNavStateFlowFactoryProvider = RootNavStateFlowFactory.MetroFactory(databaseSessionStoreProvider,
          defaultCacheServiceProvider, matrixSessionCacheProvider, defaultImageLoaderHolderProvider,
          defaultSessionPreferencesStoreFactoryProvider)
      incomingVerificationRequestObserverProvider = DefaultLogoutUseCase.MetroFactory(matrixSessionCacheProvider,
          providesAppForegroundStateServiceProvider, 1)
      analyticsOptInPresenterProvider = DefaultLogoutUseCase.MetroFactory(providesBuildMetaProvider,
          defaultAnalyticsServiceProvider, 2)
      defaultSessionVerificationEntryPointProvider = DefaultFtueEntryPoint.MetroFactory(1)
      defaultSeenInvitesStoreFactoryProvider = DoubleCheck.provider(DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          defaultSessionObserverProvider, 4))
      val dependencyLicensesProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          providesCoroutineDispatchersProvider, 6)
      dependencyLicensesListPresenterProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(dependencyLicensesProvider, 3)
      deviceUnlockCallbackHolderProvider = DoubleCheck.provider(DefaultForwardEntryPoint.MetroFactory(21))
      defaultLoginEntryPointProvider = DefaultLoginEntryPoint.MetroFactory(0)
      // Cached, so the history saver on the next line and the account provider presenter factory
      // at the end of init share one data source.
      accountProviderDataSourceProvider = DoubleCheck.provider(CommandParser.MetroFactory(defaultEnterpriseServiceProvider,
          defaultAppPreferencesStoreProvider, providesAppCoroutineScopeProvider, 3))
      saveAccountProviderToHistoryProvider = DatabaseSessionStore.MetroFactory(accountProviderDataSourceProvider,
          defaultAppPreferencesStoreProvider, 1)
      val classicConnectionContextProvider = DefaultKnockRoom.MetroFactory(contextInstanceProvider, 28)
      val classicClientBuilderProvider = DefaultScreenTracker.MetroFactory(rustClientBuilderProvider,
          providesCoroutineDispatchersProvider, 12)
      // Cached. It reuses the shared auth service, so a connection made here sees the same
      // sessions as the rest of the graph.
      defaultElementClassicConnectionProvider = DoubleCheck.provider(RootPresenter.MetroFactory(classicConnectionContextProvider,
          providesAppCoroutineScopeProvider, rustMatrixAuthenticationServiceProvider, classicClientBuilderProvider,
          providesCoroutineDispatchersProvider))
      classicFlowNodeHelperProvider = DatabaseSessionStore.MetroFactory(defaultElementClassicConnectionProvider,
          databaseSessionStoreProvider, 2)
      missingKeyBackupPresenterProvider = DefaultPermalinkSessionResolver.MetroFactory(providesBuildMetaProvider, 14)
      defaultOnBoardingLogoResIdProvider = DefaultKnockRoom.MetroFactory(contextInstanceProvider, 9)
      defaultPreferencesEntryPointProvider = DefaultCacheService.MetroFactory(1)
      noopExtraDeveloperOptionsRendererProvider = DefaultShareEntryPoint.MetroFactory(7)
      defaultSystemNotificationsEnabledProvider = DoubleCheck.provider(DefaultOAuthUrlParser.MetroFactory(providesNotificationManagerCompatProvider, 2))
      preferencesCrashDataStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 5)
      defaultBugReportAppNameProvider = DefaultShareEntryPoint.MetroFactory(8)
      defaultBugReporterUrlProvider = CommandParser.MetroFactory.create(defaultBugReportAppNameProvider,
          defaultEnterpriseServiceProvider, databaseSessionStoreProvider)
      defaultLogFolderProvider = DefaultLogoutUseCase.MetroFactory.`create$1`(defaultEnterpriseServiceProvider,
          databaseSessionStoreProvider)
      defaultScreenshotHolderProvider = DoubleCheck.provider(DefaultKnockRoom.MetroFactory(contextInstanceProvider, 20))
      rustTracingServiceProvider = DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider, 18)
      // Cached. It needs the HTTP client, the session cache and the log folder, so all three must
      // already be assigned.
      defaultBugReporterProvider = DoubleCheck.provider(DefaultBugReporter.MetroFactory(contextInstanceProvider,
          providesAppCoroutineScopeProvider, defaultScreenshotHolderProvider, preferencesCrashDataStoreProvider,
          providesCoroutineDispatchersProvider, providesOkHttpClientProvider, defaultUserAgentProvider,
          databaseSessionStoreProvider, providesBuildMetaProvider, defaultBugReporterUrlProvider,
          rustSdkMetadataProvider, matrixSessionCacheProvider, defaultLogFolderProvider,
          rustTracingServiceProvider, defaultApplicationInfoLoggerProvider))
      defaultBugReportEntryPointProvider = DefaultBugReportEntryPoint.MetroFactory()
      defaultRageShakeProvider = DoubleCheck.provider(DefaultKnockRoom.MetroFactory(contextInstanceProvider, 19))
      preferencesRageshakeDataStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 6)
      defaultMediaOptimizationConfigProviderFactoryProvider = DefaultScreenTracker.MetroFactory(defaultSessionPreferencesStoreFactoryProvider,
          defaultFeatureFlagServiceProvider, 16)
      defaultTemporaryUriDeleterProvider = DefaultKnockRoom.MetroFactory(contextInstanceProvider, 27)
      val imageCompressorProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          defaultBuildVersionSdkIntProvider, 23)
      val mediaFileHelperProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          providesCoroutineDispatchersProvider, 22)
      val videoCompressorProvider = VideoCompressor.MetroFactory(contextInstanceProvider, 0)
      androidMediaPreProcessorProvider = AndroidMediaPreProcessor.MetroFactory(contextInstanceProvider, imageCompressorProvider,
          mediaFileHelperProvider, videoCompressorProvider, providesCoroutineDispatchersProvider, defaultTemporaryUriDeleterProvider)
      val mediaSenderProvider = SendQueues.MetroFactory(androidMediaPreProcessorProvider,
          defaultMediaOptimizationConfigProviderFactoryProvider, 14)
      val shareDataContextProvider = DefaultOnSharedData.MetroFactory(contextInstanceProvider,
          providesBuildMetaProvider, 0)
      defaultShareDataSenderProvider = IntentResolver.MetroFactory(mediaSenderProvider,
          defaultMediaOptimizationConfigProviderFactoryProvider, defaultActiveRoomsHolderProvider, shareDataContextProvider, 8,
          false)
      defaultShareEntryPointProvider = DefaultShareEntryPoint.MetroFactory(0)
      defaultSignedOutEntryPointProvider = DefaultSignedOutEntryPoint.MetroFactory()
      defaultIncomingVerificationEntryPointProvider = DefaultShareEntryPoint.MetroFactory(19)
      androidClipboardHelperProvider = DoubleCheck.provider(DefaultKnockRoom.MetroFactory(contextInstanceProvider, 26))
      androidToastHelperProvider = VideoCompressor.MetroFactory(contextInstanceProvider, 1)
      defaultTextFileViewerProvider = SendQueues.MetroFactory(androidClipboardHelperProvider,
          androidToastHelperProvider, 8)
      // Called only after every val above is assigned. A member function called from init sees any
      // property assigned after the call as still unset, so these calls cannot move up.
      init7()
      init8()
      // Reads the three lateinit providers. Reading a lateinit property before it is assigned
      // throws UninitializedPropertyAccessException, so init7() and init8() above must have set
      // all three before this line runs.
      factoryProvider14 = ConfirmAccountProviderPresenter.Factory.Impl.create(Request.Builder.create(accountProviderDataSourceProvider,
          loginModePresenterProvider,
          DefaultPusherSubscriber.MetroFactory.create(rustMatrixAuthenticationServiceProvider,
              accountProviderDataSourceProvider, defaultAccountProviderAccessControlProvider,
              localNetworkPermissionGateProvider), defaultAppPreferencesStoreProvider,
          defaultEnterpriseServiceProvider))
      // Built last because it reads matrixSessionCacheProvider, which only exists once analytics,
      // the migration runner and the auth service are wired.
      val getDatabaseSizesUseCaseDelegate = DefaultOAuthUrlParser.MetroFactory(matrixSessionCacheProvider, 16)
      // The delegate factory was handed out earlier; its backing provider may only be set once.
      if (defaultGetDatabaseSizesUseCaseProvider.delegate != null) {
        throw IllegalStateException("Backing delegate already set: ${defaultGetDatabaseSizesUseCaseProvider.delegate}")
      }
      // From here on, every get() on the delegate forwards to this factory. It is not wrapped in
      // DoubleCheck, so each call builds a new use case.
      defaultGetDatabaseSizesUseCaseProvider.delegate = getDatabaseSizesUseCaseDelegate
    }
  }
}
