package io.element.android.x.di

import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.verification.OtherSessionIncomingVerificationNode
import io.element.android.appnav.verification.OtherSessionVerificationNode
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.classic.root.RootNodeAssistedFactory
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.DefaultSignedOutEntryPoint
import io.element.android.features.signedout.impl.SignedOutFlowNode
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.util.LoadClass

interface AppGraph {
    /**
     * The deprecation makes any hand-written use of this class raise a warning. Only the generated
     * graph code is meant to construct it or read its provider fields.
     */
    @Deprecated("Used internally by generated metro code.")
    class Impl(
        internal var appDeveloperSettingsPresenterProvider: NotificationTest.MetroFactory,
        internal var bugReportPresenterProvider: RootPresenter.MetroFactory,
        internal var chooseAccountProviderPresenterProvider: DefaultLogoutUseCase.MetroFactory,
        internal var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory,
        internal var defaultAccountSelectEntryPointProvider: DefaultShareEntryPoint.MetroFactory,
        internal var defaultAnalyticsColdStartWatcherProvider: DoubleCheck<*>,
        internal var defaultOAuthActionFlowProvider: DoubleCheck<*>,
        internal var defaultRoomSelectEntryPointProvider: DefaultMxcTools.MetroFactory,
        internal var defaultSessionGraphFactoryProvider: DefaultSessionGraphFactory.MetroFactory,
        internal var defaultViewFolderEntryPointProvider: DefaultShareEntryPoint.MetroFactory,
        internal var factoryProvider10: InstanceFactory<*>,
        internal var factoryProvider11: InstanceFactory<*>,
        internal var factoryProvider12: InstanceFactory<*>,
        internal var factoryProvider13: InstanceFactory<*>,
        internal var factoryProvider3: InstanceFactory<*>,
        internal var factoryProvider4: InstanceFactory<*>,
        internal var factoryProvider5: InstanceFactory<*>,
        internal var factoryProvider6: InstanceFactory<*>,
        internal var factoryProvider7: InstanceFactory<*>,
        internal var factoryProvider8: InstanceFactory<*>,
        internal var factoryProvider9: InstanceFactory<*>,
        internal var rootPresenterProvider: RootPresenter.MetroFactory,
        internal val providesAppCoroutineScopeProvider: DoubleCheck<*>,
        internal val providesCoroutineDispatchersProvider: DoubleCheck<*>,
        internal val databaseSessionStoreProvider: DoubleCheck<*>,
        internal val defaultAnnouncementServiceProvider: SendQueues.MetroFactory,
        internal val defaultFeatureFlagServiceProvider: DoubleCheck<*>,
        internal val defaultAnalyticsServiceProvider: DoubleCheck<*>,
        internal val matrixSessionCacheProvider: DoubleCheck<*>,
        internal val defaultImageLoaderHolderProvider: DoubleCheck<*>,
        internal val defaultPermalinkSessionResolverProvider: DefaultPermalinkSessionResolver.MetroFactory,
        internal val intentResolverProvider: IntentResolver.MetroFactory,
        internal val rootNavStateFlowFactoryProvider: RootNavStateFlowFactory.MetroFactory,
        internal val incomingVerificationRequestObserverProvider: DefaultLogoutUseCase.MetroFactory,
        internal val analyticsOptInPresenterProvider: DefaultLogoutUseCase.MetroFactory,
        internal val defaultSessionVerificationEntryPointProvider: DefaultFtueEntryPoint.MetroFactory,
        internal val dependencyLicensesListPresenterProvider: DefaultOAuthRedirectUrlProvider.MetroFactory,
        internal val defaultLoginEntryPointProvider: DefaultLoginEntryPoint.MetroFactory,
        internal val accountProviderDataSourceProvider: DoubleCheck<*>,
        internal val defaultElementClassicConnectionProvider: DoubleCheck<*>,
        internal val classicFlowNodeHelperProvider: DatabaseSessionStore.MetroFactory,
        internal val missingKeyBackupPresenterProvider: DefaultPermalinkSessionResolver.MetroFactory,
        internal val defaultPreferencesEntryPointProvider: DefaultCacheService.MetroFactory,
        internal val noopExtraDeveloperOptionsRendererProvider: DefaultShareEntryPoint.MetroFactory,
        internal val defaultBugReporterProvider: DoubleCheck<*>,
        internal val defaultBugReportEntryPointProvider: DefaultBugReportEntryPoint.MetroFactory,
        internal val defaultShareEntryPointProvider: DefaultShareEntryPoint.MetroFactory,
        internal val defaultSignedOutEntryPointProvider: DefaultSignedOutEntryPoint.MetroFactory,
        internal val defaultIncomingVerificationEntryPointProvider: DefaultShareEntryPoint.MetroFactory,
        internal val defaultTextFileViewerProvider: SendQueues.MetroFactory,
        internal val factoryProvider14: InstanceFactory<*>,
    ) : NodeFactoriesBindings {
        // Maps each node class to the assisted factory that builds it.
        override fun nodeFactories() = buildMap(32) {
            // Each entry wraps a freshly built assisted factory in an InstanceFactory and calls
            // invoke() straight away, so the map stores the factory object itself, not a provider
            // of it. The function body is an expression, so every call to nodeFactories() builds a
            // new map and new factory objects. Providers held as DoubleCheck still memoize, so
            // scoped dependencies stay shared across calls.
            put(
                NotificationsOptInNode::class,
                InstanceFactory(RootFlowNodeAssistedFactory.Impl(16, LoggedInNode.MetroFactory(factoryProvider3))).invoke()
            )
            put(
                MissingKeyBackupNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(15, LoggedInNode.MetroFactory(missingKeyBackupPresenterProvider))).invoke()
            )
            // Inside the buildMap lambda, plain `this` is the map builder, so `this@Impl` is
            // needed to hand the graph itself to this factory. The graph is wrapped in an
            // InstanceFactory so it can be passed where a provider is expected.
            put(
                QrCodeLoginFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        11,
                        LoggedInAppScopeFlowNode.MetroFactory(InstanceFactory(this@Impl), providesCoroutineDispatchersProvider)
                    )
                ).invoke()
            )
            put(
                BugReportFlowNode::class,
                InstanceFactory(LabsNodeAssistedFactory.Impl(19, LogoutNode.MetroFactory(defaultViewFolderEntryPointProvider))).invoke()
            )
            put(
                AccountSelectNode::class,
                InstanceFactory(RoomSelectNodeAssistedFactory.Impl(9, SignedOutNode.MetroFactory(factoryProvider4))).invoke()
            )
            put(
                ViewFileNode::class,
                InstanceFactory(RoomSelectNodeAssistedFactory.Impl(7, SignedOutNode.MetroFactory(factoryProvider5))).invoke()
            )
            put(
                DependencyLicensesListNode::class,
                InstanceFactory(RootFlowNodeAssistedFactory.Impl(23, LoggedInNode.MetroFactory(dependencyLicensesListPresenterProvider))).invoke()
            )
            // The arguments to create are positional and unnamed, and several have the same
            // declared type. Changing their order still compiles, but it would feed the wrong
            // provider into a slot. Keep this list in the exact order that create declares.
            put(
                RootFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        0,
                        RootFlowNode.MetroFactory.create(
                            databaseSessionStoreProvider,
                            defaultAccountProviderAccessControlProvider,
                            rootNavStateFlowFactoryProvider,
                            matrixSessionCacheProvider,
                            rootPresenterProvider,
                            defaultBugReportEntryPointProvider,
                            defaultSignedOutEntryPointProvider,
                            defaultAccountSelectEntryPointProvider,
                            intentResolverProvider,
                            defaultPermalinkSessionResolverProvider,
                            defaultOAuthActionFlowProvider,
                            defaultFeatureFlagServiceProvider,
                            defaultAnnouncementServiceProvider,
                            defaultAnalyticsServiceProvider,
                            defaultAnalyticsColdStartWatcherProvider,
                            incomingVerificationRequestObserverProvider,
                            defaultShareEntryPointProvider,
                            providesAppCoroutineScopeProvider
                        )
                    )
                ).invoke()
            )
            put(
                OnBoardingNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(18, LoggedInNode.MetroFactory(factoryProvider6))).invoke()
            )
            // Unlike the single-provider entries, this one goes through create with two providers.
            // They must stay in the order create declares.
            put(
                BugReportNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        20,
                        LoggedInAppScopeFlowNode.MetroFactory.create(bugReportPresenterProvider, defaultBugReporterProvider)
                    )
                ).invoke()
            )
            put(
                ChooseAccountProviderNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(12, LoggedInNode.MetroFactory(chooseAccountProviderPresenterProvider))).invoke()
            )
            // matrixSessionCacheProvider is a DoubleCheck shared with the RootFlowNode and
            // OtherSessionIncomingVerificationNode entries, so all three receive the same memoized
            // instance. Only the third provider differs between the two verification entries.
            put(
                OtherSessionVerificationNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        9,
                        FtueFlowNode.MetroFactory.create(
                            defaultSessionGraphFactoryProvider,
                            matrixSessionCacheProvider,
                            defaultSessionVerificationEntryPointProvider
                        )
                    )
                ).invoke()
            )
            put(
                ViewFolderNode::class,
                InstanceFactory(RoomSelectNodeAssistedFactory.Impl(8, SignedOutNode.MetroFactory(factoryProvider7))).invoke()
            )
            // This matches the OtherSessionVerificationNode entry except for the last provider.
            // Keep both in step when the create signature changes.
            put(
                OtherSessionIncomingVerificationNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        8,
                        FtueFlowNode.MetroFactory.create(
                            defaultSessionGraphFactoryProvider,
                            matrixSessionCacheProvider,
                            defaultIncomingVerificationEntryPointProvider
                        )
                    )
                ).invoke()
            )
            // Here the factory gets no provider field from the graph, so this entry does not
            // depend on any constructor parameter of Impl.
            put(
                DependenciesDetailsNode::class,
                InstanceFactory(RootNodeAssistedFactory.Impl(1, LoadClass(21))).invoke()
            )
            put(
                ClassicFlowNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(13, LoggedInNode.MetroFactory(classicFlowNodeHelperProvider))).invoke()
            )
            put(
                AnalyticsOptInNode::class,
                InstanceFactory(RootFlowNodeAssistedFactory.Impl(10, LoggedInNode.MetroFactory(analyticsOptInPresenterProvider))).invoke()
            )
            put(
                ShareNode::class,
                InstanceFactory(
                    ShareNodeAssistedFactory.Impl(
                        0,
                        ShareNode.MetroFactory.create(factoryProvider8, defaultRoomSelectEntryPointProvider)
                    )
                ).invoke()
            )
            // The node factory takes no providers, so this entry is fixed at construction and
            // reads no field of Impl.
            put(
                DependenciesFlowNode::class,
                InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl(DependenciesFlowNode.MetroFactory())).invoke()
            )
            // The providesAppCoroutineScopeProvider and defaultOAuthActionFlowProvider passed here
            // are the same DoubleCheck instances given to RootFlowNode, so both nodes share
            // whatever those providers memoize.
            put(
                LoginFlowNode::class,
                InstanceFactory(
                    LogoutNodeAssistedFactory.Impl(
                        10,
                        RoomFlowNode.MetroFactory.create(
                            accountProviderDataSourceProvider,
                            defaultOAuthActionFlowProvider,
                            providesAppCoroutineScopeProvider,
                            defaultElementClassicConnectionProvider,
                            defaultPreferencesEntryPointProvider
                        )
                    )
                ).invoke()
            )
            // Several entries reuse the same assisted-factory Impl type and differ only in the
            // integer and the inner factory. The key class alone decides which entry a lookup
            // returns.
            put(
                RoomSelectNode::class,
                InstanceFactory(RoomSelectNodeAssistedFactory.Impl(0, SignedOutNode.MetroFactory(factoryProvider9))).invoke()
            )
            // Because these arguments are positional, the five providers must follow the order
            // create declares. A swap between two DoubleCheck<*> arguments would still compile.
            put(
                NotLoggedInFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        3,
                        RoomFlowNode.MetroFactory.create(
                            defaultLoginEntryPointProvider,
                            defaultImageLoaderHolderProvider,
                            defaultAnalyticsColdStartWatcherProvider,
                            defaultFeatureFlagServiceProvider,
                            defaultAnnouncementServiceProvider
                        )
                    )
                ).invoke()
            )
            put(
                SignedOutNode::class,
                InstanceFactory(ShareNodeAssistedFactory.Impl(22, SignedOutNode.MetroFactory(factoryProvider10))).invoke()
            )
            put(
                LoginWithClassicNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(14, LoggedInNode.MetroFactory(factoryProvider11))).invoke()
            )
            put(
                LoginPasswordNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(17, LoggedInNode.MetroFactory(factoryProvider12))).invoke()
            )
            // factoryProvider13 is a var, and this entry reads it when nodeFactories() runs. If
            // the field is reassigned after construction, only maps built by later calls see the
            // new value.
            put(
                FileViewerNode::class,
                InstanceFactory(
                    RoomSelectNodeAssistedFactory.Impl(
                        10,
                        LoggedInAppScopeFlowNode.MetroFactory.create(factoryProvider13, defaultTextFileViewerProvider)
                    )
                ).invoke()
            )
            put(
                AppDeveloperSettingsNode::class,
                InstanceFactory(
                    LabsNodeAssistedFactory.Impl(
                        10,
                        ShareNode.MetroFactory.create(appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider)
                    )
                ).invoke()
            )
            // databaseSessionStoreProvider is the same DoubleCheck also passed to RootFlowNode, so
            // both entries resolve to one shared instance.
            put(
                SignedOutFlowNode::class,
                InstanceFactory(ShareNodeAssistedFactory.Impl(21, SignedOutNode.MetroFactory(databaseSessionStoreProvider))).invoke()
            )
            // As with DependenciesFlowNode, this factory takes no providers from the graph.
            put(
                ViewFolderFlowNode::class,
                InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(ViewFolderFlowNode.MetroFactory())).invoke()
            )
            // defaultImageLoaderHolderProvider is a shared DoubleCheck and is also passed to
            // NotLoggedInFlowNode, so both flows see one memoized instance.
            put(
                LoggedInAppScopeFlowNode::class,
                InstanceFactory(
                    RootFlowNodeAssistedFactory.Impl(
                        1,
                        LoggedInAppScopeFlowNode.MetroFactory.create(defaultSessionGraphFactoryProvider, defaultImageLoaderHolderProvider)
                    )
                ).invoke()
            )
            // As with DependenciesDetailsNode, this entry takes its only argument inline and reads
            // no provider field of Impl.
            put(
                RootNode::class,
                InstanceFactory(RootNodeAssistedFactory.Impl(0, LoadClass(22))).invoke()
            )
            // This is the 32nd put, which matches the capacity passed to buildMap. A further entry
            // still works, but the map would have to grow past its initial size. If a key class
            // appeared twice, the later put would silently replace the earlier factory.
            put(
                ConfirmAccountProviderNode::class,
                InstanceFactory(LogoutNodeAssistedFactory.Impl(16, LoggedInNode.MetroFactory(factoryProvider14))).invoke()
            )
        }
    }
}
