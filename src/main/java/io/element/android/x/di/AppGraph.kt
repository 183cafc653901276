package io.element.android.x.di

import dev.zacsweers.metro.internal.DelegateFactory
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.home.impl.search.GlobalSearchPresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.signedout.impl.DefaultSignedOutEntryPoint
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.di.AppMatrixBindingContainer
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.x.ElementXApplication
import io.element.android.x.info.DefaultApplicationInfoLogger
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

interface AppGraph {

/**
 * The empty deprecation message means any Kotlin use of Impl gives a warning with no text. The
 * class still compiles and works. Impl is nested in an interface, so it never holds a reference to
 * an AppGraph instance and can be built on its own.
 */
@Deprecated("")
class Impl : NodeFactoriesBindings {
  /**
   * Every field here is lateinit and has no null state. Reading one before it is assigned throws
   * UninitializedPropertyAccessException. Each holder must be set before anything calls get() on
   * it. From inside the class, ::field.isInitialized is the only check that does not throw.
   */
  lateinit var accompanistPermissionStateProvider: DefaultMxcTools.MetroFactory

  lateinit var androidFileSizeFormatterProvider: DefaultScreenTracker.MetroFactory

  lateinit var androidLocalMediaActionsProvider: CommandParser.MetroFactory

  lateinit var androidPermissionActionsProvider: DefaultOAuthUrlParser.MetroFactory

  lateinit var appDeveloperSettingsPresenterProvider: NotificationTest.MetroFactory

  lateinit var bugReportPresenterProvider: RootPresenter.MetroFactory

  /**
   * This field and the next one have the same DefaultLogoutUseCase.MetroFactory type. Swapping
   * their assignments compiles without any error. The same applies to every other pair of fields
   * that share a factory type.
   */
  lateinit var chooseAccountProviderPresenterProvider: DefaultLogoutUseCase.MetroFactory

  lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory

  lateinit var defaultAccountSelectEntryPointProvider: DefaultShareEntryPoint.MetroFactory

  /**
   * A DoubleCheck keeps the first value get() produces and returns that same object afterwards.
   * Every consumer must share this one DoubleCheck. Putting a new DoubleCheck in the field after
   * first use leads to a second instance. Because of the star projection, get() is typed as Any?,
   * so callers cast the result.
   */
  lateinit var defaultAnalyticsColdStartWatcherProvider: DoubleCheck<*>

  lateinit var defaultAppErrorStateServiceProvider: DoubleCheck<*>

  lateinit var defaultDateTimeObserverProvider: DoubleCheck<*>

  lateinit var defaultDurationFormatterProvider: DoubleCheck<*>

  lateinit var defaultEmojibaseProvider: DoubleCheck<*>

  lateinit var defaultFileContentReaderProvider: DefaultOAuthUrlParser.MetroFactory

  lateinit var defaultFileSaveProvider: DefaultScreenTracker.MetroFactory

  lateinit var defaultFileShareProvider: CommandParser.MetroFactory

  lateinit var defaultFolderExplorerProvider: SendQueues.MetroFactory

  lateinit var defaultLocalNetworkPermissionAdvisorProvider: LabsPresenter.MetroFactory

  lateinit var defaultNotifiableEventResolverProvider: DoubleCheck<*>

  lateinit var defaultNotificationConversationServiceProvider: DoubleCheck<*>

  lateinit var defaultOAuthActionFlowProvider: DoubleCheck<*>

  lateinit var defaultPermissionStateProvider: DoubleCheck<*>

  lateinit var defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory

  lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultOAuthUrlParser.MetroFactory

  lateinit var defaultRageshakePreferencesPresenterProvider: LabsPresenter.MetroFactory

  lateinit var defaultRoomSelectEntryPointProvider: DefaultMxcTools.MetroFactory

  /**
   * DefaultSessionGraphFactory is used without an import, so it resolves from this package. Moving
   * Impl to another package would need an explicit import.
   */
  lateinit var defaultSessionGraphFactoryProvider: DefaultSessionGraphFactory.MetroFactory

  lateinit var defaultSyncOnNotifiableEventProvider: AndroidMediaPreProcessor.MetroFactory

  lateinit var defaultViewFolderEntryPointProvider: DefaultShareEntryPoint.MetroFactory

  /**
   * An InstanceFactory wraps a value that already exists and returns that same value on every
   * get(). The numbered factoryProvider fields do not appear in numeric order, and their names do
   * not say what they wrap. The assignment is the only record of what each one holds.
   */
  lateinit var factoryProvider10: InstanceFactory<*>

  lateinit var factoryProvider11: InstanceFactory<*>

  lateinit var factoryProvider12: InstanceFactory<*>

  lateinit var factoryProvider13: InstanceFactory<*>

  lateinit var factoryProvider2: InstanceFactory<*>

  lateinit var factoryProvider3: InstanceFactory<*>

  lateinit var factoryProvider4: InstanceFactory<*>

  lateinit var factoryProvider5: InstanceFactory<*>

  lateinit var factoryProvider6: InstanceFactory<*>

  lateinit var factoryProvider7: InstanceFactory<*>

  lateinit var factoryProvider8: InstanceFactory<*>

  lateinit var factoryProvider9: InstanceFactory<*>

  lateinit var fileExtensionExtractorWithValidationProvider: DefaultMxcTools.MetroFactory

  lateinit var fullScreenIntentPermissionsPresenterProvider: DoubleCheck<*>

  lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory

  lateinit var loginModePresenterProvider: IntentResolver.MetroFactory

  /**
   * This is typed as AppMatrixBindingContainer's ProvideRequestConfigMetroFactory. What get()
   * yields follows from that type. It is a separate object from the DoubleCheck in
   * provideRequestConfigProvider.
   */
  lateinit var provideLifecycleOwnerProvider: AppMatrixBindingContainer.ProvideRequestConfigMetroFactory

  lateinit var providesSnackbarDispatcherProvider: DoubleCheck<*>

  lateinit var rootPresenterProvider: RootPresenter.MetroFactory

  /**
   * The application object and its InstanceFactory are two separate fields. Assigning one does not
   * set the other, so both must be assigned.
   */
  lateinit var contextInstance: ElementXApplication

  lateinit var contextInstanceProvider: InstanceFactory<*>

  /**
   * The app coroutine scope sits behind a DoubleCheck, so every consumer of this field gets the
   * same scope object.
   */
  lateinit var providesAppCoroutineScopeProvider: DoubleCheck<*>

  lateinit var providesSharedPreferencesProvider: DoubleCheck<*>

  lateinit var providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory

  lateinit var defaultNetworkMonitorProvider: DoubleCheck<*>

  lateinit var providesCoroutineDispatchersProvider: DoubleCheck<*>

  /**
   * The session store is held in a DoubleCheck. All readers and writers that go through this field
   * share one store instance.
   */
  lateinit var databaseSessionStoreProvider: DoubleCheck<*>

  lateinit var defaultSessionObserverProvider: DoubleCheck<*>

  lateinit var defaultPreferencesDataStoreFactoryProvider: DoubleCheck<*>

  lateinit var defaultIsEnterpriseBuildProvider: DefaultForwardEntryPoint.MetroFactory

  lateinit var providesBuildMetaProvider: DoubleCheck<*>

  lateinit var providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory

  lateinit var defaultAppNavigationStateServiceProvider: DoubleCheck<*>

  /**
   * AppBindingContainer is also resolved from this package without an import. The cache,
   * sessions-cache and sessions-files directory fields each have their own distinct factory type.
   */
  lateinit var providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory

  lateinit var providesSessionsCacheDirectoryProvider: AppBindingContainer.ProvidesSessionsCacheDirectoryMetroFactory

  lateinit var defaultAnnouncementServiceProvider: SendQueues.MetroFactory

  lateinit var providesSessionsFilesDirectoryProvider: AppBindingContainer.ProvidesSessionsFilesDirectoryMetroFactory

  lateinit var defaultLogFilesRemoverProvider: DefaultLogoutUseCase.MetroFactory

  lateinit var appMigration01Provider: DefaultOAuthRedirectUrlProvider.MetroFactory

  lateinit var sessionPathsFactoryProvider: DoubleCheck<*>

  lateinit var defaultUnusedSessionPathsCleanerProvider: RootNavStateFlowFactory.MetroFactory

  lateinit var defaultSessionPreferencesStoreFactoryProvider: DoubleCheck<*>

  lateinit var defaultJsonProvider: DoubleCheck<*>

  lateinit var rustSdkMetadataProvider: RustSdkMetadata.MetroFactory

  lateinit var defaultUserAgentProvider: DoubleCheck<*>

  lateinit var provideHttpSettingsProvider: DoubleCheck<*>

  lateinit var provideRequestConfigProvider: DoubleCheck<*>

  lateinit var factoryProvider: InstanceFactory<*>

  lateinit var defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory

  lateinit var defaultFeatureFlagServiceProvider: DoubleCheck<*>

  lateinit var rustClientBuilderProvider: RustSdkMetadata.MetroFactory

  lateinit var defaultWorkManagerSchedulerProvider: DoubleCheck<*>

  lateinit var defaultSystemClockProvider: DefaultActiveRoomsHolder.MetroFactory

  lateinit var androidStringProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

  lateinit var defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

  /**
   * This is the only DelegateFactory field. A DelegateFactory is built empty and gets its delegate
   * later, which lets a provider exist before the thing it forwards to. Calling get() before the
   * delegate is set fails instead of returning null.
   */
  lateinit var defaultGetDatabaseSizesUseCaseProvider: DelegateFactory<*>

  lateinit var defaultAnalyticsServiceProvider: DoubleCheck<*>

  lateinit var rustMatrixAuthenticationServiceProvider: DoubleCheck<*>

  lateinit var defaultAppMigrationRunnerProvider: DoubleCheck<*>

  lateinit var matrixSessionCacheProvider: DoubleCheck<*>

  lateinit var defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory

  lateinit var dynamicHttpLoggingInterceptorProvider: DoubleCheck<*>

  /**
   * The OkHttp client is memoized. Replacing this field after first use would give later consumers
   * a different client than earlier ones, with its own connection pool.
   */
  lateinit var providesOkHttpClientProvider: DoubleCheck<*>

  lateinit var defaultImageLoaderHolderProvider: DoubleCheck<*>

  lateinit var defaultBuildVersionSdkIntProvider: DefaultActiveRoomsHolder.MetroFactory

  lateinit var defaultNotificationBitmapLoaderProvider: VideoCompressor.MetroFactory

  lateinit var defaultCurrentCallServiceProvider: DoubleCheck<*>

  lateinit var defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory

  lateinit var providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

  lateinit var preferencesLockScreenStoreProvider: DefaultPermalinkSessionResolver.MetroFactory

  lateinit var aESEncryptionDecryptionServiceProvider: DefaultShareEntryPoint.MetroFactory

  /**
   * The key repository, biometric manager, PIN manager and lock screen service are each behind
   * their own DoubleCheck. Each one is created once per DoubleCheck.
   */
  lateinit var keyStoreSecretKeyRepositoryProvider: DoubleCheck<*>

  lateinit var defaultBiometricAuthenticatorManagerProvider: DoubleCheck<*>

  lateinit var defaultPinCodeManagerProvider: DoubleCheck<*>

  lateinit var defaultLockScreenServiceProvider: DoubleCheck<*>

  lateinit var defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory

  lateinit var defaultNotificationDisplayerProvider: DefaultOnSharedData.MetroFactory

  lateinit var defaultNotificationChannelsProvider: DoubleCheck<*>

  lateinit var defaultIntentProvider: DefaultIntentProvider.MetroFactory

  lateinit var notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory

  lateinit var defaultNotificationCreatorProvider: GlobalSearchPresenter.MetroFactory

  lateinit var defaultNotificationDrawerManagerProvider: DoubleCheck<*>

  lateinit var defaultActiveCallManagerProvider: DoubleCheck<*>

  lateinit var defaultLanguageTagProvider: DefaultForwardEntryPoint.MetroFactory

  lateinit var defaultActiveRoomsHolderProvider: DoubleCheck<*>

  lateinit var defaultCallWidgetProvider: IntentResolver.MetroFactory

  lateinit var widgetMessageSerializerProvider: DefaultPermalinkSessionResolver.MetroFactory

  lateinit var defaultScreenTrackerProvider: DefaultScreenTracker.MetroFactory

  lateinit var elementXCallAnalyticsProvider: DoubleCheck<*>

  lateinit var defaultElementCallControllersProvider: DoubleCheck<*>

  lateinit var defaultElementCallEntryPointProvider: RootPresenter.MetroFactory

  lateinit var liveLocationSharingCoordinatorProvider: DoubleCheck<*>

  lateinit var pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory

  lateinit var defaultLogoutUseCaseProvider: DefaultLogoutUseCase.MetroFactory

  lateinit var defaultOnNotifiableEventReceivedProvider: DefaultScreenTracker.MetroFactory

  lateinit var notificationClickHandlerProvider: DoubleCheck<*>

  lateinit var defaultFetchPushForegroundServiceManagerProvider: DoubleCheck<*>

  lateinit var providesPushDatabaseProvider: DoubleCheck<*>

  lateinit var defaultPushHistoryServiceProvider: IntentResolver.MetroFactory

  lateinit var fallbackNotificationFactoryProvider: DefaultOAuthUrlParser.MetroFactory

  lateinit var defaultLocaleChangeObserverProvider: DoubleCheck<*>

  lateinit var providesTimezoneProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory

  /**
   * The timezone, locale and clock fields all have the ProvidesClockMetroFactory type. The
   * compiler cannot catch a mix-up among the three, so an assignment must be matched to its field
   * by name.
   */
  lateinit var providesLocaleProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory

  lateinit var providesClockProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory

  lateinit var dateFormattersProvider: DoubleCheck<*>

  lateinit var localDateTimeProvider: DefaultScreenTracker.MetroFactory

  lateinit var defaultDateFormatterDayProvider: SendQueues.MetroFactory

  lateinit var defaultPushDataStoreProvider: IntentResolver.MetroFactory

  lateinit var defaultMutableBatteryOptimizationStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

  lateinit var defaultUserPushStoreFactoryProvider: DoubleCheck<*>

  lateinit var defaultNotificationResultProcessorProvider: DoubleCheck<*>

  lateinit var diagnosticPushHandlerProvider: DoubleCheck<*>

  lateinit var dataStorePushClientSecretStoreProvider: DefaultEncoder.MetroFactory

  lateinit var defaultPushClientSecretProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

  lateinit var defaultPushHandlerProvider: DoubleCheck<*>

  lateinit var retrofitFactoryProvider: SendQueues.MetroFactory

  lateinit var sharedPreferencesUnifiedPushStoreProvider: DefaultOnSharedData.MetroFactory

  lateinit var defaultPusherSubscriberProvider: DoubleCheck<*>

  lateinit var endpointRegistrationHandlerProvider: DoubleCheck<*>

  lateinit var defaultUnregisterUnifiedPushUseCaseProvider: DefaultDeclineInvite.MetroFactory

  lateinit var defaultPushServiceProvider: DoubleCheck<*>

  lateinit var unifiedPushRemovedGatewayThrottlerProvider: DoubleCheck<*>

  lateinit var defaultApplicationInfoLoggerProvider: DefaultApplicationInfoLogger.MetroFactory

  lateinit var defaultPermalinkSessionResolverProvider: DefaultPermalinkSessionResolver.MetroFactory

  lateinit var defaultPermalinkParserProvider: DefaultMxcTools.MetroFactory

  lateinit var intentResolverProvider: IntentResolver.MetroFactory

  lateinit var defaultCacheServiceProvider: DoubleCheck<*>

  lateinit var rootNavStateFlowFactoryProvider: RootNavStateFlowFactory.MetroFactory

  lateinit var incomingVerificationRequestObserverProvider: DefaultLogoutUseCase.MetroFactory

  lateinit var analyticsOptInPresenterProvider: DefaultLogoutUseCase.MetroFactory

  lateinit var defaultSessionVerificationEntryPointProvider: DefaultFtueEntryPoint.MetroFactory

  lateinit var defaultSeenInvitesStoreFactoryProvider: DoubleCheck<*>

  lateinit var dependencyLicensesListPresenterProvider: DefaultOAuthRedirectUrlProvider.MetroFactory

  lateinit var deviceUnlockCallbackHolderProvider: DoubleCheck<*>

  lateinit var defaultLoginEntryPointProvider: DefaultLoginEntryPoint.MetroFactory

  lateinit var accountProviderDataSourceProvider: DoubleCheck<*>

  lateinit var saveAccountProviderToHistoryProvider: DatabaseSessionStore.MetroFactory

  lateinit var defaultElementClassicConnectionProvider: DoubleCheck<*>

  lateinit var classicFlowNodeHelperProvider: DatabaseSessionStore.MetroFactory

  lateinit var missingKeyBackupPresenterProvider: DefaultPermalinkSessionResolver.MetroFactory

  lateinit var defaultOnBoardingLogoResIdProvider: DefaultKnockRoom.MetroFactory

  lateinit var defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory

  lateinit var noopExtraDeveloperOptionsRendererProvider: DefaultShareEntryPoint.MetroFactory

  lateinit var defaultSystemNotificationsEnabledProvider: DoubleCheck<*>

  lateinit var preferencesCrashDataStoreProvider: DefaultOAuthUrlParser.MetroFactory

  lateinit var defaultBugReportAppNameProvider: DefaultShareEntryPoint.MetroFactory

  lateinit var defaultBugReporterUrlProvider: CommandParser.MetroFactory

  lateinit var defaultLogFolderProvider: DefaultLogoutUseCase.MetroFactory

  lateinit var defaultScreenshotHolderProvider: DoubleCheck<*>

  lateinit var rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory

  lateinit var defaultBugReporterProvider: DoubleCheck<*>

  lateinit var defaultBugReportEntryPointProvider: DefaultBugReportEntryPoint.MetroFactory

  lateinit var defaultRageShakeProvider: DoubleCheck<*>

  lateinit var preferencesRageshakeDataStoreProvider: DefaultOAuthUrlParser.MetroFactory

  lateinit var defaultMediaOptimizationConfigProviderFactoryProvider: DefaultScreenTracker.MetroFactory

  lateinit var defaultTemporaryUriDeleterProvider: DefaultKnockRoom.MetroFactory

  lateinit var androidMediaPreProcessorProvider: AndroidMediaPreProcessor.MetroFactory

  lateinit var defaultShareDataSenderProvider: IntentResolver.MetroFactory

  lateinit var defaultShareEntryPointProvider: DefaultShareEntryPoint.MetroFactory

  lateinit var defaultSignedOutEntryPointProvider: DefaultSignedOutEntryPoint.MetroFactory

  lateinit var defaultIncomingVerificationEntryPointProvider: DefaultShareEntryPoint.MetroFactory

  lateinit var androidClipboardHelperProvider: DoubleCheck<*>

  lateinit var androidToastHelperProvider: VideoCompressor.MetroFactory

  lateinit var defaultTextFileViewerProvider: SendQueues.MetroFactory

  /**
   * factoryProvider14 is declared after all the other fields and has the same InstanceFactory<*>
   * type as the other numbered fields.
   */
  lateinit var factoryProvider14: InstanceFactory<*>
}
}
