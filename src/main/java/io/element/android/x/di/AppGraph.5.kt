package io.element.android.x.di

import androidx.compose.animation.TransformScopeImpl
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInEventProcessor
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutPresenter
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.libraries.accountselect.impl.AccountSelectPresenter
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.network.RustHttpClient
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.x.ElementXApplication

import java.io.File

import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * Every lateinit provider below must be assigned before cacheCleaner() or create() runs. Reading
 * one that is still unset throws UninitializedPropertyAccessException.
 */
interface AppGraph {
    /**
     * The graph keeps the application instance it is built with and hands it out unchanged
     * wherever the context is requested.
     */
    class Impl(
        internal val contextInstance: ElementXApplication,
    ) : NodeFactoriesBindings {
        internal lateinit var accompanistPermissionStateProvider: DefaultMxcTools.MetroFactory
        internal lateinit var androidFileSizeFormatterProvider: DefaultScreenTracker.MetroFactory
        internal lateinit var androidLocalMediaActionsProvider: CommandParser.MetroFactory
        internal lateinit var androidPermissionActionsProvider: DefaultOAuthUrlParser.MetroFactory
        /**
         * Fields typed DoubleCheck<*> are memoizing providers, so every consumer of one gets the
         * same instance. Their element type is erased, which is why reads from them are cast at
         * the use site.
         */
        internal lateinit var defaultAppErrorStateServiceProvider: DoubleCheck<*>
        internal lateinit var defaultFileContentReaderProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultFileSaveProvider: DefaultScreenTracker.MetroFactory
        internal lateinit var defaultFileShareProvider: CommandParser.MetroFactory
        internal lateinit var defaultFolderExplorerProvider: SendQueues.MetroFactory
        internal lateinit var defaultLocalNetworkPermissionAdvisorProvider: LabsPresenter.MetroFactory
        internal lateinit var defaultOAuthActionFlowProvider: DoubleCheck<*>
        internal lateinit var defaultPermissionStateProvider: DoubleCheck<*>
        internal lateinit var defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var fileExtensionExtractorWithValidationProvider: DefaultMxcTools.MetroFactory
        internal lateinit var providesAppCoroutineScopeProvider: DoubleCheck<*>
        internal lateinit var providesCoroutineDispatchersProvider: DoubleCheck<*>
        internal lateinit var databaseSessionStoreProvider: DoubleCheck<*>
        internal lateinit var defaultIsEnterpriseBuildProvider: DefaultForwardEntryPoint.MetroFactory
        internal lateinit var providesBuildMetaProvider: DoubleCheck<*>
        /**
         * This provider is not memoized, so each invoke() builds a fresh value.
         */
        internal lateinit var providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
        internal lateinit var defaultJsonProvider: DoubleCheck<*>
        internal lateinit var rustSdkMetadataProvider: RustSdkMetadata.MetroFactory
        internal lateinit var provideHttpSettingsProvider: DoubleCheck<*>
        internal lateinit var provideRequestConfigProvider: DoubleCheck<*>
        internal lateinit var defaultFeatureFlagServiceProvider: DoubleCheck<*>
        internal lateinit var defaultAnalyticsServiceProvider: DoubleCheck<*>
        internal lateinit var rustMatrixAuthenticationServiceProvider: DoubleCheck<*>
        internal lateinit var matrixSessionCacheProvider: DoubleCheck<*>
        internal lateinit var defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory
        internal lateinit var defaultBuildVersionSdkIntProvider: DefaultActiveRoomsHolder.MetroFactory
        internal lateinit var accountProviderDataSourceProvider: DoubleCheck<*>
        internal lateinit var saveAccountProviderToHistoryProvider: DatabaseSessionStore.MetroFactory
        internal lateinit var defaultElementClassicConnectionProvider: DoubleCheck<*>
        internal lateinit var defaultOnBoardingLogoResIdProvider: DefaultKnockRoom.MetroFactory
        internal lateinit var preferencesCrashDataStoreProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultBugReportAppNameProvider: DefaultShareEntryPoint.MetroFactory
        internal lateinit var defaultScreenshotHolderProvider: DoubleCheck<*>
        internal lateinit var defaultBugReporterProvider: DoubleCheck<*>
        internal lateinit var defaultRageShakeProvider: DoubleCheck<*>
        internal lateinit var preferencesRageshakeDataStoreProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultShareDataSenderProvider: IntentResolver.MetroFactory
        internal lateinit var androidClipboardHelperProvider: DoubleCheck<*>
        internal lateinit var androidToastHelperProvider: VideoCompressor.MetroFactory

        /**
         * Each call builds a new DefaultCacheCleaner, but the scope and dispatchers come from
         * memoized providers and are shared. Reading `.value` resolves them now. A provider
         * yielding an unexpected type fails here with ClassCastException.
         */
        fun cacheCleaner(): DefaultCacheCleaner {
            // The cache directory is obtained with invoke() rather than `.value`, so it is
            // resolved again on every call.
            return DefaultCacheCleaner(
                providesAppCoroutineScopeProvider.value as CoroutineScope,
                providesCoroutineDispatchersProvider.value as CoroutineDispatchers,
                providesCacheDirectoryProvider.invoke() as File,
            )
        }

        // Builds the QR code login graph and wires its providers to the bindings of this graph.
        fun create(): QrCodeLoginGraph {
            val graph = QrCodeLoginGraphImpl()
            // The child graph keeps a reference back to this graph so it can reach parent bindings
            // that are not copied into it.
            graph.appGraphImpl = this
            // Memoizing is applied per create() call. All presenters of one QR login graph share a
            // single login manager, while a second graph gets its own.
            graph.defaultQrCodeLoginManagerProvider = DoubleCheck.provider(
                DefaultPermalinkSessionResolver.MetroFactory(rustMatrixAuthenticationServiceProvider, 13)
            )
            val permissionsPresenterFactory = FtueFlowNode.MetroFactory.create(
                defaultPermissionsStoreProvider,
                accompanistPermissionStateProvider,
                androidPermissionActionsProvider,
            )
            // This permissions presenter factory must be assigned before the notifications opt-in
            // factory and the local network permission gate below, because both read
            // graph.factoryProvider.
            graph.factoryProvider = InstanceFactory(DefaultPermissionsPresenter.Factory.Impl(permissionsPresenterFactory))
            val notificationsOptInPresenterFactory = LoggedInEventProcessor.MetroFactory.create(
                graph.factoryProvider,
                providesAppCoroutineScopeProvider,
                defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
            )
            // InstanceFactory hands out the same Factory.Impl on every request. Presenters
            // themselves are only built when the factory is invoked.
            graph.factoryProvider2 = InstanceFactory(NotificationsOptInPresenter.Factory.Impl(notificationsOptInPresenterFactory))
            // Reads graph.defaultQrCodeLoginManagerProvider, so the memoized manager must already
            // be in place above.
            graph.qrCodeScanPresenterProvider = DefaultLogoutUseCase.MetroFactory(
                DefaultMxcTools.MetroFactory(2),
                graph.defaultQrCodeLoginManagerProvider,
                providesCoroutineDispatchersProvider,
            )
            val accountSelectPresenterFactory = LoggedInAppScopeFlowNode.MetroFactory.create(
                databaseSessionStoreProvider,
                matrixSessionCacheProvider,
            )
            graph.factoryProvider3 = InstanceFactory(AccountSelectPresenter.Factory.Impl(accountSelectPresenterFactory))
            val viewFilePresenterFactory = RoomFlowNode.MetroFactory.create(
                defaultFileContentReaderProvider,
                defaultFileShareProvider,
                defaultFileSaveProvider,
                androidClipboardHelperProvider,
                androidToastHelperProvider,
            )
            graph.factoryProvider4 = InstanceFactory(ViewFilePresenter.Factory.Impl(viewFilePresenterFactory))
            val rustHttpClientFactory = ShareNode.MetroFactory.create(
                provideHttpSettingsProvider,
                provideRequestConfigProvider,
            )
            // Used only to build the enterprise service. The wrapper is local and not exposed on
            // the child graph.
            val rustHttpClientFactoryProvider = InstanceFactory(RustHttpClient.Factory.Impl(rustHttpClientFactory))
            // Many later providers read this one: rageshake availability, account provider access
            // control, onboarding, bug report sessions, choose account provider and confirm
            // account provider. It must stay assigned before all of them.
            graph.defaultEnterpriseServiceProvider = DefaultDeclineInvite.MetroFactory.create(
                defaultJsonProvider,
                providesCoroutineDispatchersProvider,
                rustHttpClientFactoryProvider,
            )
            // Combines the app name, the enterprise service and the session store into the input
            // for rageshake feature availability.
            val rageshakeAvailabilityDependencyProvider = CommandParser.MetroFactory.create(
                defaultBugReportAppNameProvider,
                graph.defaultEnterpriseServiceProvider,
                databaseSessionStoreProvider,
            )
            // Assigned before the rageshake preferences presenter, the crash presenter, onboarding
            // and developer settings, all of which depend on it.
            graph.defaultRageshakeFeatureAvailabilityProvider = DefaultOAuthUrlParser.MetroFactory(
                rageshakeAvailabilityDependencyProvider,
                4,
            )
            // This provider also feeds the root presenter and the developer settings presenter, so
            // it must precede both.
            graph.defaultRageshakePreferencesPresenterProvider = LabsPresenter.MetroFactory.create(
                defaultRageShakeProvider,
                preferencesRageshakeDataStoreProvider,
                graph.defaultRageshakeFeatureAvailabilityProvider,
            )
            val crashPresenterProvider = CommandParser.MetroFactory.create(
                providesBuildMetaProvider,
                preferencesCrashDataStoreProvider,
                graph.defaultRageshakeFeatureAvailabilityProvider,
            )
            // The root presenter depends on the crash and rageshake chains built just above, so it
            // can only be assigned after them.
            graph.rootPresenterProvider = RootPresenter.MetroFactory.create(
                crashPresenterProvider,
                CommandParser.MetroFactory.create(
                    defaultScreenshotHolderProvider,
                    defaultRageShakeProvider,
                    graph.defaultRageshakePreferencesPresenterProvider,
                ),
                defaultAppErrorStateServiceProvider,
                defaultAnalyticsServiceProvider,
                rustSdkMetadataProvider,
            )
            graph.defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory.create(
                defaultIsEnterpriseBuildProvider,
                graph.defaultEnterpriseServiceProvider,
            )
            // The gate depends on graph.factoryProvider, the permissions presenter factory. It
            // must exist before loginModePresenterProvider, which consumes it.
            graph.localNetworkPermissionGateProvider = DefaultLogoutUseCase.MetroFactory.create(
                defaultLocalNetworkPermissionAdvisorProvider,
                graph.factoryProvider,
            )
            // The login mode presenter is shared by onboarding, choose account provider, login
            // with classic and confirm account provider. Moving this assignment below any of them
            // would hand them an unset provider.
            graph.loginModePresenterProvider = IntentResolver.MetroFactory.create(
                defaultOAuthActionFlowProvider,
                rustMatrixAuthenticationServiceProvider,
                graph.localNetworkPermissionGateProvider,
                saveAccountProviderToHistoryProvider,
            )
            // Onboarding pulls together most of the providers assembled above, which is why it
            // sits after all of them.
            val onBoardingPresenterFactory = TransformScopeImpl.create(
                providesBuildMetaProvider,
                graph.defaultEnterpriseServiceProvider,
                graph.defaultAccountProviderAccessControlProvider,
                graph.defaultRageshakeFeatureAvailabilityProvider,
                graph.loginModePresenterProvider,
                defaultOnBoardingLogoResIdProvider,
                databaseSessionStoreProvider,
                accountProviderDataSourceProvider,
            )
            graph.factoryProvider5 = InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingPresenterFactory))
            val bugReportSessionsFactory = DefaultLogoutUseCase.MetroFactory.`create$1`(
                graph.defaultEnterpriseServiceProvider,
                databaseSessionStoreProvider,
            )
            // Bug report sessions depend on the enterprise service and the session store. Only the
            // bug report presenter reads this local provider.
            val bugReportSessionsProvider = DefaultOAuthUrlParser.MetroFactory(bugReportSessionsFactory, 7)
            graph.bugReportPresenterProvider = RootPresenter.MetroFactory.create(
                defaultBugReporterProvider,
                preferencesCrashDataStoreProvider,
                defaultScreenshotHolderProvider,
                bugReportSessionsProvider,
                providesAppCoroutineScopeProvider,
            )
            graph.chooseAccountProviderPresenterProvider = DefaultLogoutUseCase.MetroFactory.create(
                graph.defaultEnterpriseServiceProvider,
                graph.loginModePresenterProvider,
            )
            val viewFolderPresenterFactory = ShareNode.MetroFactory.create(
                defaultFolderExplorerProvider,
                providesBuildMetaProvider,
            )
            graph.factoryProvider6 = InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderPresenterFactory))
            val sharePresenterFactory = FtueFlowNode.MetroFactory.create(
                providesAppCoroutineScopeProvider,
                matrixSessionCacheProvider,
                defaultShareDataSenderProvider,
            )
            graph.factoryProvider7 = InstanceFactory(SharePresenter.Factory.Impl(sharePresenterFactory))
            // The search data source needs only dispatchers. It is wrapped in its own Factory.Impl
            // so the room select presenter can create one per use.
            val roomSelectSearchDataSourceFactory = SignedOutNode.MetroFactory(providesCoroutineDispatchersProvider)
            val roomSelectPresenterFactory = LogoutPresenter.MetroFactory.create(
                matrixSessionCacheProvider,
                databaseSessionStoreProvider,
                InstanceFactory(RoomSelectSearchDataSource.Factory.Impl(roomSelectSearchDataSourceFactory)),
            )
            graph.factoryProvider8 = InstanceFactory(RoomSelectPresenter.Factory.Impl(roomSelectPresenterFactory))
            val signedOutPresenterFactory = SignedOutNode.MetroFactory(databaseSessionStoreProvider)
            graph.factoryProvider9 = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutPresenterFactory))
            val loginWithClassicPresenterFactory = SyncOrchestrator.MetroFactory.create(
                graph.loginModePresenterProvider,
                defaultElementClassicConnectionProvider,
                accountProviderDataSourceProvider,
                providesBuildMetaProvider,
            )
            graph.factoryProvider10 = InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicPresenterFactory))
            val loginPasswordPresenterFactory = FtueFlowNode.MetroFactory.create(
                rustMatrixAuthenticationServiceProvider,
                accountProviderDataSourceProvider,
                saveAccountProviderToHistoryProvider,
            )
            graph.factoryProvider11 = InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordPresenterFactory))
            // The application instance is wrapped as a constant provider, so the file viewer
            // always receives that same object.
            val fileViewerPresenterFactory = RoomFlowNode.MetroFactory.create(
                InstanceFactory(contextInstance),
                providesCoroutineDispatchersProvider,
                androidFileSizeFormatterProvider,
                fileExtensionExtractorWithValidationProvider,
                androidLocalMediaActionsProvider,
            )
            graph.factoryProvider12 = InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerPresenterFactory))
            // Developer settings reuse the rageshake preferences presenter provider instead of
            // building a separate chain.
            graph.appDeveloperSettingsPresenterProvider = NotificationTest.MetroFactory.create(
                defaultFeatureFlagServiceProvider,
                graph.defaultRageshakePreferencesPresenterProvider,
                defaultAppPreferencesStoreProvider,
                providesBuildMetaProvider,
                androidClipboardHelperProvider,
                androidToastHelperProvider,
            )
            // Built last among the QR presenters because it reads graph.factoryProvider, which is
            // assigned near the top.
            graph.qrCodeIntroPresenterProvider = DefaultLogoutUseCase.MetroFactory(
                providesBuildMetaProvider,
                graph.factoryProvider,
                11,
            )
            // The nested provider combines authentication, account provider data, access control
            // and the local network gate. The confirm account provider presenter is the only
            // consumer in this graph.
            val confirmAccountProviderPresenterFactory = Request.Builder.create(
                accountProviderDataSourceProvider,
                graph.loginModePresenterProvider,
                DefaultPusherSubscriber.MetroFactory.create(
                    rustMatrixAuthenticationServiceProvider,
                    accountProviderDataSourceProvider,
                    graph.defaultAccountProviderAccessControlProvider,
                    graph.localNetworkPermissionGateProvider,
                ),
                defaultAppPreferencesStoreProvider,
                graph.defaultEnterpriseServiceProvider,
            )
            graph.factoryProvider13 = InstanceFactory(ConfirmAccountProviderPresenter.Factory.Impl(confirmAccountProviderPresenterFactory))
            // All providers on the child graph are assigned by this point. Nothing in it is
            // resolved until a consumer asks.
            return graph
        }
    }
}
