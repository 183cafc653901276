package io.element.android.x.di

import androidx.compose.animation.TransformScopeImpl
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInEventProcessor
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutPresenter
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.libraries.accountselect.impl.AccountSelectPresenter
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.di.AppMatrixBindingContainer
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

interface AppGraph {
    /**
     * Exposes the app-wide bindings through NodeFactoriesBindings. Its provider fields are wired
     * in stages by init methods such as init8.
     */
    class Impl : NodeFactoriesBindings {
        /**
         * Lateinit providers are filled in after construction, some of them by init8. Reading one
         * before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var accompanistPermissionStateProvider: DefaultMxcTools.MetroFactory
        lateinit var androidFileSizeFormatterProvider: DefaultScreenTracker.MetroFactory
        lateinit var androidLocalMediaActionsProvider: CommandParser.MetroFactory
        lateinit var androidPermissionActionsProvider: DefaultOAuthUrlParser.MetroFactory
        lateinit var appDeveloperSettingsPresenterProvider: NotificationTest.MetroFactory
        lateinit var bugReportPresenterProvider: RootPresenter.MetroFactory
        lateinit var chooseAccountProviderPresenterProvider: DefaultLogoutUseCase.MetroFactory
        lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * Typed as DoubleCheck<*>, so value comes back as Any? and the accessors below must cast
         * it.
         */
        lateinit var defaultAnalyticsColdStartWatcherProvider: DoubleCheck<*>
        lateinit var defaultAppErrorStateServiceProvider: DoubleCheck<*>
        lateinit var defaultFileContentReaderProvider: DefaultOAuthUrlParser.MetroFactory
        lateinit var defaultFileSaveProvider: DefaultScreenTracker.MetroFactory
        lateinit var defaultFileShareProvider: CommandParser.MetroFactory
        lateinit var defaultFolderExplorerProvider: SendQueues.MetroFactory
        lateinit var defaultLocalNetworkPermissionAdvisorProvider: LabsPresenter.MetroFactory
        lateinit var defaultOAuthActionFlowProvider: DoubleCheck<*>
        lateinit var defaultPermissionStateProvider: DoubleCheck<*>
        lateinit var defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory
        lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultOAuthUrlParser.MetroFactory
        lateinit var defaultRageshakePreferencesPresenterProvider: LabsPresenter.MetroFactory
        lateinit var defaultSessionGraphFactoryProvider: DefaultSessionGraphFactory.MetroFactory
        /**
         * These stay null until init8 stores a Factory.Impl in each. Any reader must handle null,
         * or run after init8.
         */
        var factoryProvider10: InstanceFactory<*>? = null
        var factoryProvider11: InstanceFactory<*>? = null
        var factoryProvider12: InstanceFactory<*>? = null
        var factoryProvider13: InstanceFactory<*>? = null
        var factoryProvider2: InstanceFactory<*>? = null
        var factoryProvider3: InstanceFactory<*>? = null
        var factoryProvider4: InstanceFactory<*>? = null
        var factoryProvider5: InstanceFactory<*>? = null
        var factoryProvider6: InstanceFactory<*>? = null
        var factoryProvider7: InstanceFactory<*>? = null
        var factoryProvider8: InstanceFactory<*>? = null
        var factoryProvider9: InstanceFactory<*>? = null
        lateinit var fileExtensionExtractorWithValidationProvider: DefaultMxcTools.MetroFactory
        lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
        lateinit var loginModePresenterProvider: IntentResolver.MetroFactory
        lateinit var provideLifecycleOwnerProvider: AppMatrixBindingContainer.ProvideRequestConfigMetroFactory
        lateinit var rootPresenterProvider: RootPresenter.MetroFactory
        /**
         * Val providers are fixed when the graph is constructed. Init8 reads them freely without
         * ordering concerns.
         */
        val contextInstanceProvider: InstanceFactory<*>
        val providesAppCoroutineScopeProvider: DoubleCheck<*>
        val providesCoroutineDispatchersProvider: DoubleCheck<*>
        val databaseSessionStoreProvider: DoubleCheck<*>
        val defaultIsEnterpriseBuildProvider: DefaultForwardEntryPoint.MetroFactory
        val providesBuildMetaProvider: DoubleCheck<*>
        val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory
        val defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory
        val defaultFeatureFlagServiceProvider: DoubleCheck<*>
        val androidStringProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        val defaultAnalyticsServiceProvider: DoubleCheck<*>
        val rustMatrixAuthenticationServiceProvider: DoubleCheck<*>
        val matrixSessionCacheProvider: DoubleCheck<*>
        val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory
        val defaultBuildVersionSdkIntProvider: DefaultActiveRoomsHolder.MetroFactory
        val accountProviderDataSourceProvider: DoubleCheck<*>
        val saveAccountProviderToHistoryProvider: DatabaseSessionStore.MetroFactory
        val defaultElementClassicConnectionProvider: DoubleCheck<*>
        val defaultOnBoardingLogoResIdProvider: DefaultKnockRoom.MetroFactory
        val preferencesCrashDataStoreProvider: DefaultOAuthUrlParser.MetroFactory
        val defaultBugReporterUrlProvider: CommandParser.MetroFactory
        val defaultLogFolderProvider: DefaultLogoutUseCase.MetroFactory
        val defaultScreenshotHolderProvider: DoubleCheck<*>
        val defaultBugReporterProvider: DoubleCheck<*>
        val defaultRageShakeProvider: DoubleCheck<*>
        val preferencesRageshakeDataStoreProvider: DefaultOAuthUrlParser.MetroFactory
        val defaultShareDataSenderProvider: IntentResolver.MetroFactory
        val androidClipboardHelperProvider: DoubleCheck<*>
        val androidToastHelperProvider: VideoCompressor.MetroFactory

        // Wires the analytics, rageshake, login, share, room select and file viewer providers.
        private fun init8() {
            // DoubleCheck.provider wraps the factory so that one instance is created on first
            // access and then reused by every consumer.
            defaultAnalyticsColdStartWatcherProvider = DoubleCheck.provider(
                DefaultScreenTracker.MetroFactory(defaultAnalyticsServiceProvider, providesAppCoroutineScopeProvider, 25)
            )
            // Memoized by DoubleCheck like the cold start watcher, so all consumers share one
            // instance.
            defaultAppErrorStateServiceProvider = DoubleCheck.provider(DefaultEncoder.MetroFactory(androidStringProvider, 8))
            // Passes this graph itself, so the session graph factory can draw on every app-level
            // binding instead of taking copies of single providers.
            defaultSessionGraphFactoryProvider = DefaultSessionGraphFactory.MetroFactory(InstanceFactory(this))
            // Uses the shared INSTANCE$1 object rather than a new factory per graph.
            provideLifecycleOwnerProvider = AppMatrixBindingContainer.ProvideRequestConfigMetroFactory.`INSTANCE$1`
            val permissionsPresenterFactory = FtueFlowNode.MetroFactory.create(
                defaultPermissionsStoreProvider,
                accompanistPermissionStateProvider,
                androidPermissionActionsProvider,
            )
            // Kept in a local as well as in factoryProvider2 because the same instance feeds the
            // notifications opt-in presenter and the local network permission gate below. Reading
            // the local also avoids null checks on the nullable field.
            val permissionsPresenterFactoryProvider = InstanceFactory(DefaultPermissionsPresenter.Factory.Impl(permissionsPresenterFactory))
            factoryProvider2 = permissionsPresenterFactoryProvider
            val notificationsOptInPresenterFactory = LoggedInEventProcessor.MetroFactory.create(
                permissionsPresenterFactoryProvider,
                providesAppCoroutineScopeProvider,
                defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
            )
            // Wrapped in InstanceFactory so consumers receive this one ready-made Factory.Impl
            // rather than something built on demand.
            factoryProvider3 = InstanceFactory(NotificationsOptInPresenter.Factory.Impl(notificationsOptInPresenterFactory))
            val accountSelectPresenterFactory = LoggedInAppScopeFlowNode.MetroFactory.create(
                databaseSessionStoreProvider,
                matrixSessionCacheProvider,
            )
            factoryProvider4 = InstanceFactory(AccountSelectPresenter.Factory.Impl(accountSelectPresenterFactory))
            val viewFilePresenterFactory = RoomFlowNode.MetroFactory.create(
                defaultFileContentReaderProvider,
                defaultFileShareProvider,
                defaultFileSaveProvider,
                androidClipboardHelperProvider,
                androidToastHelperProvider,
            )
            factoryProvider5 = InstanceFactory(ViewFilePresenter.Factory.Impl(viewFilePresenterFactory))
            // Must be assigned before the rageshake preferences, crash detection and onboarding
            // factories read it below. Unlike the DoubleCheck-wrapped providers, nothing here
            // memoizes it.
            defaultRageshakeFeatureAvailabilityProvider = DefaultOAuthUrlParser.MetroFactory(defaultBugReporterUrlProvider, 4)
            // Assigned before rootPresenterProvider and appDeveloperSettingsPresenterProvider,
            // which both take it.
            defaultRageshakePreferencesPresenterProvider = LabsPresenter.MetroFactory.create(
                defaultRageShakeProvider,
                preferencesRageshakeDataStoreProvider,
                defaultRageshakeFeatureAvailabilityProvider,
            )
            val crashDetectionPresenterFactory = CommandParser.MetroFactory.create(
                providesBuildMetaProvider,
                preferencesCrashDataStoreProvider,
                defaultRageshakeFeatureAvailabilityProvider,
            )
            rootPresenterProvider = RootPresenter.MetroFactory.create(
                crashDetectionPresenterFactory,
                CommandParser.MetroFactory.create(
                    defaultScreenshotHolderProvider,
                    defaultRageShakeProvider,
                    defaultRageshakePreferencesPresenterProvider,
                ),
                defaultAppErrorStateServiceProvider,
                defaultAnalyticsServiceProvider,
                rustSdkMetadataProvider,
            )
            // Assigned ahead of the onboarding factory, which reads it.
            defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory.create(
                defaultIsEnterpriseBuildProvider,
                defaultEnterpriseServiceProvider,
            )
            // Must run before loginModePresenterProvider is built, which takes this gate as a
            // dependency.
            localNetworkPermissionGateProvider = DefaultLogoutUseCase.MetroFactory.create(
                defaultLocalNetworkPermissionAdvisorProvider,
                permissionsPresenterFactoryProvider,
            )
            // Must be assigned before the onboarding, choose-account-provider and
            // login-with-classic factories below read it. Moving it after any of them makes that
            // read throw UninitializedPropertyAccessException.
            loginModePresenterProvider = IntentResolver.MetroFactory.create(
                defaultOAuthActionFlowProvider,
                rustMatrixAuthenticationServiceProvider,
                localNetworkPermissionGateProvider,
                saveAccountProviderToHistoryProvider,
            )
            val onBoardingPresenterFactory = TransformScopeImpl.create(
                providesBuildMetaProvider,
                defaultEnterpriseServiceProvider,
                defaultAccountProviderAccessControlProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                loginModePresenterProvider,
                defaultOnBoardingLogoResIdProvider,
                databaseSessionStoreProvider,
                accountProviderDataSourceProvider,
            )
            factoryProvider6 = InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingPresenterFactory))
            // Only bugReportPresenterProvider uses this, so it stays a local instead of a field.
            val logFolderFactory = DefaultOAuthUrlParser.MetroFactory(defaultLogFolderProvider, 7)
            bugReportPresenterProvider = RootPresenter.MetroFactory.create(
                defaultBugReporterProvider,
                preferencesCrashDataStoreProvider,
                defaultScreenshotHolderProvider,
                logFolderFactory,
                providesAppCoroutineScopeProvider,
            )
            chooseAccountProviderPresenterProvider = DefaultLogoutUseCase.MetroFactory.create(
                defaultEnterpriseServiceProvider,
                loginModePresenterProvider,
            )
            // The view folder factory takes only the folder explorer and build metadata. The
            // resulting Factory.Impl is published through factoryProvider7.
            val viewFolderPresenterFactory = ShareNode.MetroFactory.create(defaultFolderExplorerProvider, providesBuildMetaProvider)
            factoryProvider7 = InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderPresenterFactory))
            val sharePresenterFactory = FtueFlowNode.MetroFactory.create(
                providesAppCoroutineScopeProvider,
                matrixSessionCacheProvider,
                defaultShareDataSenderProvider,
            )
            factoryProvider8 = InstanceFactory(SharePresenter.Factory.Impl(sharePresenterFactory))
            // The search data source factory is wrapped below in an InstanceFactory. The room
            // select presenter receives that fixed factory object and creates data sources through
            // it.
            val roomSelectSearchDataSourceFactory = SignedOutNode.MetroFactory(providesCoroutineDispatchersProvider)
            val roomSelectPresenterFactory = LogoutPresenter.MetroFactory.create(
                matrixSessionCacheProvider,
                databaseSessionStoreProvider,
                InstanceFactory(RoomSelectSearchDataSource.Factory.Impl(roomSelectSearchDataSourceFactory)),
            )
            factoryProvider9 = InstanceFactory(RoomSelectPresenter.Factory.Impl(roomSelectPresenterFactory))
            // Reuses the session store provider, so signed-out presenters read the same store the
            // account select and room select presenters use.
            val signedOutPresenterFactory = SignedOutNode.MetroFactory(databaseSessionStoreProvider)
            factoryProvider10 = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutPresenterFactory))
            val loginWithClassicPresenterFactory = SyncOrchestrator.MetroFactory.create(
                loginModePresenterProvider,
                defaultElementClassicConnectionProvider,
                accountProviderDataSourceProvider,
                providesBuildMetaProvider,
            )
            factoryProvider11 = InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicPresenterFactory))
            val loginPasswordPresenterFactory = FtueFlowNode.MetroFactory.create(
                rustMatrixAuthenticationServiceProvider,
                accountProviderDataSourceProvider,
                saveAccountProviderToHistoryProvider,
            )
            factoryProvider12 = InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordPresenterFactory))
            // The only factory here that takes the context instance directly. It gets
            // contextInstanceProvider rather than a memoized wrapper.
            val fileViewerPresenterFactory = RoomFlowNode.MetroFactory.create(
                contextInstanceProvider,
                providesCoroutineDispatchersProvider,
                androidFileSizeFormatterProvider,
                fileExtensionExtractorWithValidationProvider,
                androidLocalMediaActionsProvider,
            )
            factoryProvider13 = InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerPresenterFactory))
            // Shares the clipboard and toast providers with the file viewer presenter above. Since
            // the clipboard provider is a DoubleCheck, both get the same clipboard helper
            // instance.
            appDeveloperSettingsPresenterProvider = NotificationTest.MetroFactory.create(
                defaultFeatureFlagServiceProvider,
                defaultRageshakePreferencesPresenterProvider,
                defaultAppPreferencesStoreProvider,
                providesBuildMetaProvider,
                androidClipboardHelperProvider,
                androidToastHelperProvider,
            )
        }

        fun analyticsService(): AnalyticsService {
            // The cast is unchecked at compile time. If the provider yields another type, this
            // throws ClassCastException. Because the provider is a DoubleCheck, every call returns
            // the same instance.
            return defaultAnalyticsServiceProvider.value as AnalyticsService
        }

        fun bugReporter(): DefaultBugReporter {
            // Same single cached instance on every call. The cast to DefaultBugReporter fails at
            // runtime if the binding changes type.
            return defaultBugReporterProvider.value as DefaultBugReporter
        }

        fun buildMeta(): BuildMeta {
            // Returns the memoized BuildMeta. Many factories in init8 hold this same provider, so
            // they all see this instance.
            return providesBuildMetaProvider.value as BuildMeta
        }
    }
}
