package io.element.android.x.di

import androidx.collection.internal.Lock

import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.RootPresenter
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.verification.OtherSessionIncomingVerificationNode
import io.element.android.appnav.verification.OtherSessionVerificationNode
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.di.QrCodeLoginBindings
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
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
import io.element.android.features.login.impl.screens.qrcode.confirmation.QrCodeConfirmationNode
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroNode
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.signedout.impl.SignedOutFlowNode
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.sentry.util.LoadClass

import kotlin.collections.builders.MapBuilder

/**
 * Graph for the QR code login flow. It serves node factories and a login manager, combining its
 * own providers with providers read from the parent graph in appGraphImpl.
 */
internal class QrCodeLoginGraphImpl : QrCodeLoginGraph, QrCodeLoginBindings {
    /**
     * Every lateinit property here must be assigned before nodeFactories() or qrCodeLoginManager()
     * runs. Reading one that is still unassigned throws UninitializedPropertyAccessException, and
     * the map is never partly filled because of it.
     */
    lateinit var factoryProvider: InstanceFactory
    lateinit var factoryProvider2: InstanceFactory
    lateinit var factoryProvider3: InstanceFactory
    lateinit var factoryProvider4: InstanceFactory
    lateinit var factoryProvider5: InstanceFactory
    lateinit var factoryProvider6: InstanceFactory
    lateinit var factoryProvider7: InstanceFactory
    lateinit var factoryProvider8: InstanceFactory
    lateinit var factoryProvider9: InstanceFactory
    lateinit var factoryProvider10: InstanceFactory
    lateinit var factoryProvider11: InstanceFactory
    lateinit var factoryProvider12: InstanceFactory
    lateinit var factoryProvider13: InstanceFactory
    lateinit var rootPresenterProvider: RootPresenter.MetroFactory
    lateinit var bugReportPresenterProvider: RootPresenter.MetroFactory
    lateinit var defaultQrCodeLoginManagerProvider: DoubleCheck
    lateinit var qrCodeIntroPresenterProvider: DefaultLogoutUseCase.MetroFactory
    lateinit var localNetworkPermissionGateProvider: DefaultLogoutUseCase.MetroFactory
    lateinit var qrCodeScanPresenterProvider: DefaultLogoutUseCase.MetroFactory
    lateinit var chooseAccountProviderPresenterProvider: DefaultLogoutUseCase.MetroFactory
    lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
    lateinit var defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory
    lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultOAuthUrlParser.MetroFactory
    lateinit var defaultRageshakePreferencesPresenterProvider: LabsPresenter.MetroFactory
    lateinit var appDeveloperSettingsPresenterProvider: NotificationTest.MetroFactory
    lateinit var loginModePresenterProvider: IntentResolver.MetroFactory
    /**
     * Parent graph. Its provider fields are read afresh on each nodeFactories() call rather than
     * captured once, so the map reflects whatever they hold at call time.
     */
    lateinit var appGraphImpl: AppGraph.Impl

    // Maps each node class to the assisted factory that builds it.
    override fun nodeFactories(): MapBuilder {
        // The 36 matches the 36 put calls below. It is only an initial capacity, so adding an
        // entry still works, just with possible growth. Each key is a distinct class; a repeated
        // key would silently replace the earlier factory.
        val map = MapBuilder(36)
        val key = QrCodeConfirmationNode::class
        // Locals named factoryProvider2, factoryProvider3 and so on shadow the properties of the
        // same names. Property reads in this method must keep the explicit "this." prefix or they
        // would pick up the local wrapper instead.
        val factoryProvider2 = InstanceFactory.box_impl(RootNodeAssistedFactory.Impl(4, Lock(23)))
        map.put(key, factoryProvider2.invoke())
        val key2 = NotificationsOptInNode::class
        // Reads the property, not the local declared just above it.
        val create = LoggedInNode.MetroFactory(this.factoryProvider2)
        val factoryProvider3 = InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(16, create))
        map.put(key2, factoryProvider3.invoke())
        val key3 = MissingKeyBackupNode::class
        // Alias of the parent graph. Later blocks read the same fields again through
        // this.appGraphImpl or other aliases; each read yields the field's current value.
        val appGraphImpl = this.appGraphImpl
        val missingKeyBackupPresenterProvider = appGraphImpl.missingKeyBackupPresenterProvider
        val create2 = LoggedInNode.MetroFactory(missingKeyBackupPresenterProvider)
        val factoryProvider4 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(15, create2))
        map.put(key3, factoryProvider4.invoke())
        val key4 = QrCodeLoginFlowNode::class
        // The parent graph itself is wrapped as an instance provider here. QrCodeLoginFlowNode's
        // factory therefore receives appGraphImpl directly, alongside its coroutine dispatchers
        // provider.
        val factoryProvider5 = InstanceFactory.box_impl(this.appGraphImpl)
        val providesCoroutineDispatchersProvider = this.appGraphImpl.providesCoroutineDispatchersProvider
        // InstanceFactory.box_impl(...).invoke() wraps and then unwraps the same object. The map
        // stores the assisted factory instance, and a new one is built on every call to this
        // method.
        val create3 = LoggedInAppScopeFlowNode.MetroFactory(factoryProvider5, providesCoroutineDispatchersProvider)
        val factoryProvider6 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(11, create3))
        map.put(key4, factoryProvider6.invoke())
        val key5 = BugReportFlowNode::class
        val defaultViewFolderEntryPointProvider = this.appGraphImpl.defaultViewFolderEntryPointProvider
        val create4 = LogoutNode.MetroFactory(defaultViewFolderEntryPointProvider)
        val factoryProvider7 = InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(19, create4))
        map.put(key5, factoryProvider7.invoke())
        val key6 = QrCodeScanNode::class
        val qrCodeScanPresenterProvider = this.qrCodeScanPresenterProvider
        val create5 = LoggedInNode.MetroFactory(qrCodeScanPresenterProvider)
        val factoryProvider8 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(21, create5))
        map.put(key6, factoryProvider8.invoke())
        val key7 = AccountSelectNode::class
        // Uses this graph's own factoryProvider3 property, not anything from the parent graph.
        val factoryProvider9 = SignedOutNode.MetroFactory(this.factoryProvider3)
        val factoryProvider10 = InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(9, factoryProvider9))
        map.put(key7, factoryProvider10.invoke())
        val key8 = ViewFileNode::class
        val factoryProvider11 = SignedOutNode.MetroFactory(this.factoryProvider4)
        val factoryProvider12 = InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(7, factoryProvider11))
        map.put(key8, factoryProvider12.invoke())
        val key9 = DependencyLicensesListNode::class
        val dependencyLicensesListPresenterProvider = this.appGraphImpl.dependencyLicensesListPresenterProvider
        val create6 = LoggedInNode.MetroFactory(dependencyLicensesListPresenterProvider)
        val factoryProvider13 = InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(23, create6))
        map.put(key9, factoryProvider13.invoke())
        // The assisted factory type chosen for an entry does not follow the key's name. For
        // example, this key gets a RootFlowNodeAssistedFactory, while QrCodeLoginFlowNode gets a
        // LogoutNodeAssistedFactory. Look up the factory by key, never by type.
        val key10 = RootFlowNode::class
        val databaseSessionStoreProvider = this.appGraphImpl.databaseSessionStoreProvider
        val defaultAccountProviderAccessControlProvider = this.defaultAccountProviderAccessControlProvider
        val rootPresenterProvider = this.rootPresenterProvider
        val rootNavStateFlowFactoryProvider = this.appGraphImpl.rootNavStateFlowFactoryProvider
        val matrixSessionCacheProvider = this.appGraphImpl.matrixSessionCacheProvider
        val factoryProvider14 = this.appGraphImpl
        val defaultBugReportEntryPointProvider = factoryProvider14.defaultBugReportEntryPointProvider
        val defaultSignedOutEntryPointProvider = factoryProvider14.defaultSignedOutEntryPointProvider
        val defaultAccountSelectEntryPointProvider = factoryProvider14.defaultAccountSelectEntryPointProvider
        val intentResolverProvider = factoryProvider14.intentResolverProvider
        val defaultPermalinkSessionResolverProvider = factoryProvider14.defaultPermalinkSessionResolverProvider
        val defaultOAuthActionFlowProvider = factoryProvider14.defaultOAuthActionFlowProvider
        val defaultFeatureFlagServiceProvider = factoryProvider14.defaultFeatureFlagServiceProvider
        val defaultAnnouncementServiceProvider = factoryProvider14.defaultAnnouncementServiceProvider
        val defaultAnalyticsServiceProvider = factoryProvider14.defaultAnalyticsServiceProvider
        val defaultAnalyticsColdStartWatcherProvider = factoryProvider14.defaultAnalyticsColdStartWatcherProvider
        val incomingVerificationRequestObserverProvider = factoryProvider14.incomingVerificationRequestObserverProvider
        val defaultShareEntryPointProvider = factoryProvider14.defaultShareEntryPointProvider
        val providesAppCoroutineScopeProvider = factoryProvider14.providesAppCoroutineScopeProvider
        // Providers are passed by position, and the order differs from the order the locals were
        // read in; rootPresenterProvider goes fifth. Reordering these 18 arguments would hand the
        // wrong provider to each parameter without any compile error wherever the types coincide.
        val create7 = RootFlowNode.MetroFactory.create(databaseSessionStoreProvider, defaultAccountProviderAccessControlProvider, rootNavStateFlowFactoryProvider, matrixSessionCacheProvider, rootPresenterProvider, defaultBugReportEntryPointProvider, defaultSignedOutEntryPointProvider, defaultAccountSelectEntryPointProvider, intentResolverProvider, defaultPermalinkSessionResolverProvider, defaultOAuthActionFlowProvider, defaultFeatureFlagServiceProvider, defaultAnnouncementServiceProvider, defaultAnalyticsServiceProvider, defaultAnalyticsColdStartWatcherProvider, incomingVerificationRequestObserverProvider, defaultShareEntryPointProvider, providesAppCoroutineScopeProvider)
        // Within each Impl type, the first integer argument is distinct across this map, while the
        // same number recurs across types. For example, 10 appears under RootFlowNode, RoomSelect,
        // Logout and Labs factories.
        val factoryProvider15 = InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(0, create7))
        map.put(key10, factoryProvider15.invoke())
        val key11 = OnBoardingNode::class
        val factoryProvider16 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(18, LoggedInNode.MetroFactory(this.factoryProvider5)))
        map.put(key11, factoryProvider16.invoke())
        val key12 = BugReportNode::class
        val bugReportPresenterProvider = this.bugReportPresenterProvider
        val defaultBugReporterProvider = this.appGraphImpl.defaultBugReporterProvider
        val create8 = LoggedInAppScopeFlowNode.MetroFactory.create(bugReportPresenterProvider, defaultBugReporterProvider)
        val factoryProvider18 = InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(20, create8))
        map.put(key12, factoryProvider18.invoke())
        val key13 = ChooseAccountProviderNode::class
        val chooseAccountProviderPresenterProvider = this.chooseAccountProviderPresenterProvider
        val create9 = LoggedInNode.MetroFactory(chooseAccountProviderPresenterProvider)
        val factoryProvider19 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(12, create9))
        map.put(key13, factoryProvider19.invoke())
        val key14 = OtherSessionVerificationNode::class
        // Re-reads the session graph factory and session cache from the parent graph instead of
        // reusing the locals from the RootFlowNode block. The values match as long as the parent's
        // fields are not reassigned in between.
        val defaultSessionGraphFactoryProvider = this.appGraphImpl.defaultSessionGraphFactoryProvider
        val matrixSessionCacheProvider2 = this.appGraphImpl.matrixSessionCacheProvider
        val factoryProvider20 = this.appGraphImpl
        val defaultSessionVerificationEntryPointProvider = factoryProvider20.defaultSessionVerificationEntryPointProvider
        // The same factory class serves both verification nodes; only the third provider differs,
        // session verification here and incoming verification below.
        val create10 = FtueFlowNode.MetroFactory.create(defaultSessionGraphFactoryProvider, matrixSessionCacheProvider2, defaultSessionVerificationEntryPointProvider)
        val factoryProvider21 = InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(9, create10))
        map.put(key14, factoryProvider21.invoke())
        val key15 = ViewFolderNode::class
        val factoryProvider22 = SignedOutNode.MetroFactory(this.factoryProvider6)
        val factoryProvider23 = InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(8, factoryProvider22))
        map.put(key15, factoryProvider23.invoke())
        val key16 = OtherSessionIncomingVerificationNode::class
        val factoryProvider24 = this.appGraphImpl
        val defaultSessionGraphFactoryProvider2 = factoryProvider24.defaultSessionGraphFactoryProvider
        val matrixSessionCacheProvider4 = factoryProvider24.matrixSessionCacheProvider
        val defaultIncomingVerificationEntryPointProvider = this.appGraphImpl.defaultIncomingVerificationEntryPointProvider
        val create11 = FtueFlowNode.MetroFactory.create(defaultSessionGraphFactoryProvider2, matrixSessionCacheProvider4, defaultIncomingVerificationEntryPointProvider)
        val factoryProvider25 = InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(8, create11))
        map.put(key16, factoryProvider25.invoke())
        val key17 = DependenciesDetailsNode::class
        // No provider from either graph is passed in. The factory wraps a LoadClass built with a
        // fixed argument.
        val factoryProvider26 = InstanceFactory.box_impl(RootNodeAssistedFactory.Impl(1, LoadClass(21)))
        map.put(key17, factoryProvider26.invoke())
        val key18 = ClassicFlowNode::class
        val classicFlowNodeHelperProvider = this.appGraphImpl.classicFlowNodeHelperProvider
        val create12 = LoggedInNode.MetroFactory(classicFlowNodeHelperProvider)
        val factoryProvider27 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(13, create12))
        map.put(key18, factoryProvider27.invoke())
        val key19 = AnalyticsOptInNode::class
        val analyticsOptInPresenterProvider = this.appGraphImpl.analyticsOptInPresenterProvider
        val create13 = LoggedInNode.MetroFactory(analyticsOptInPresenterProvider)
        val factoryProvider28 = InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(10, create13))
        map.put(key19, factoryProvider28.invoke())
        val key20 = ShareNode::class
        // ShareNode's first provider comes from this graph's own factoryProvider7, and room
        // selection comes from the parent graph.
        val factoryProvider29 = this.factoryProvider7
        val create14 = ShareNode.MetroFactory.create(factoryProvider29, this.appGraphImpl.defaultRoomSelectEntryPointProvider)
        val factoryProvider30 = InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(0, create14))
        map.put(key20, factoryProvider30.invoke())
        val key21 = DependenciesFlowNode::class
        // Takes no providers. A new factory is constructed on each call with nothing injected.
        val create15 = DependenciesFlowNode.MetroFactory()
        val factoryProvider31 = InstanceFactory.box_impl(DependenciesFlowNodeAssistedFactory.Impl(create15))
        map.put(key21, factoryProvider31.invoke())
        val key22 = LoginFlowNode::class
        val accountProviderDataSourceProvider = this.appGraphImpl.accountProviderDataSourceProvider
        val defaultOAuthActionFlowProvider2 = this.appGraphImpl.defaultOAuthActionFlowProvider
        val providesAppCoroutineScopeProvider2 = this.appGraphImpl.providesAppCoroutineScopeProvider
        val defaultElementClassicConnectionProvider = this.appGraphImpl.defaultElementClassicConnectionProvider
        val defaultPreferencesEntryPointProvider = this.appGraphImpl.defaultPreferencesEntryPointProvider
        val create16 = RoomFlowNode.MetroFactory.create(accountProviderDataSourceProvider, defaultOAuthActionFlowProvider2, providesAppCoroutineScopeProvider2, defaultElementClassicConnectionProvider, defaultPreferencesEntryPointProvider)
        val factoryProvider32 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(10, create16))
        map.put(key22, factoryProvider32.invoke())
        val key23 = RoomSelectNode::class
        // Like AccountSelectNode, ViewFileNode and ViewFolderNode, this entry chains
        // SignedOutNode.MetroFactory over one of this graph's own factory properties before
        // wrapping it.
        val factoryProvider33 = SignedOutNode.MetroFactory(this.factoryProvider8)
        val factoryProvider34 = InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(0, factoryProvider33))
        map.put(key23, factoryProvider34.invoke())
        val key24 = NotLoggedInFlowNode::class
        val defaultLoginEntryPointProvider = this.appGraphImpl.defaultLoginEntryPointProvider
        val defaultImageLoaderHolderProvider = this.appGraphImpl.defaultImageLoaderHolderProvider
        val defaultAnalyticsColdStartWatcherProvider2 = this.appGraphImpl.defaultAnalyticsColdStartWatcherProvider
        val defaultFeatureFlagServiceProvider2 = this.appGraphImpl.defaultFeatureFlagServiceProvider
        val defaultAnnouncementServiceProvider2 = this.appGraphImpl.defaultAnnouncementServiceProvider
        // The same RoomFlowNode.MetroFactory.create is used for LoginFlowNode above, but with a
        // different set of five providers. Argument position alone decides which parameter each
        // one fills.
        val create17 = RoomFlowNode.MetroFactory.create(defaultLoginEntryPointProvider, defaultImageLoaderHolderProvider, defaultAnalyticsColdStartWatcherProvider2, defaultFeatureFlagServiceProvider2, defaultAnnouncementServiceProvider2)
        val factoryProvider35 = InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(3, create17))
        map.put(key24, factoryProvider35.invoke())
        val key25 = SignedOutNode::class
        // Reads this.factoryProvider9, unrelated to the local factoryProvider9 built for
        // AccountSelectNode earlier in this method.
        val factoryProvider36 = SignedOutNode.MetroFactory(this.factoryProvider9)
        val factoryProvider37 = InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(22, factoryProvider36))
        map.put(key25, factoryProvider37.invoke())
        val key26 = LoginWithClassicNode::class
        val create18 = LoggedInNode.MetroFactory(this.factoryProvider10)
        val factoryProvider38 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(14, create18))
        map.put(key26, factoryProvider38.invoke())
        val key27 = LoginPasswordNode::class
        val create19 = LoggedInNode.MetroFactory(this.factoryProvider11)
        val factoryProvider39 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(17, create19))
        map.put(key27, factoryProvider39.invoke())
        val key28 = FileViewerNode::class
        val factoryProvider40 = this.factoryProvider12
        val defaultTextFileViewerProvider = this.appGraphImpl.defaultTextFileViewerProvider
        val create20 = LoggedInAppScopeFlowNode.MetroFactory.create(factoryProvider40, defaultTextFileViewerProvider)
        val factoryProvider41 = InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(10, create20))
        map.put(key28, factoryProvider41.invoke())
        val key29 = AppDeveloperSettingsNode::class
        val appDeveloperSettingsPresenterProvider = this.appDeveloperSettingsPresenterProvider
        val noopExtraDeveloperOptionsRendererProvider = this.appGraphImpl.noopExtraDeveloperOptionsRendererProvider
        val create21 = ShareNode.MetroFactory.create(appDeveloperSettingsPresenterProvider, noopExtraDeveloperOptionsRendererProvider)
        val factoryProvider42 = InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(10, create21))
        map.put(key29, factoryProvider42.invoke())
        val key30 = SignedOutFlowNode::class
        // Reads the same session store field as the RootFlowNode block. Here it is the only
        // dependency.
        val databaseSessionStoreProvider2 = this.appGraphImpl.databaseSessionStoreProvider
        val create22 = SignedOutNode.MetroFactory(databaseSessionStoreProvider2)
        val factoryProvider43 = InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(21, create22))
        map.put(key30, factoryProvider43.invoke())
        val key31 = ViewFolderFlowNode::class
        val create23 = ViewFolderFlowNode.MetroFactory()
        val factoryProvider44 = InstanceFactory.box_impl(ViewFolderFlowNodeAssistedFactory.Impl(create23))
        map.put(key31, factoryProvider44.invoke())
        val key32 = LoggedInAppScopeFlowNode::class
        val defaultSessionGraphFactoryProvider3 = this.appGraphImpl.defaultSessionGraphFactoryProvider
        val defaultImageLoaderHolderProvider2 = this.appGraphImpl.defaultImageLoaderHolderProvider
        val create24 = LoggedInAppScopeFlowNode.MetroFactory.create(defaultSessionGraphFactoryProvider3, defaultImageLoaderHolderProvider2)
        val factoryProvider45 = InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(1, create24))
        map.put(key32, factoryProvider45.invoke())
        val key33 = RootNode::class
        val factoryProvider46 = InstanceFactory.box_impl(RootNodeAssistedFactory.Impl(0, LoadClass(22)))
        map.put(key33, factoryProvider46.invoke())
        val key34 = QrCodeIntroNode::class
        val qrCodeIntroPresenterProvider = this.qrCodeIntroPresenterProvider
        val create25 = LoggedInNode.MetroFactory(qrCodeIntroPresenterProvider)
        val factoryProvider47 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(20, create25))
        map.put(key34, factoryProvider47.invoke())
        val key35 = QrCodeErrorNode::class
        val providesBuildMetaProvider = this.appGraphImpl.providesBuildMetaProvider
        val create26 = LoggedInNode.MetroFactory(providesBuildMetaProvider)
        val factoryProvider48 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(19, create26))
        map.put(key35, factoryProvider48.invoke())
        val key36 = ConfirmAccountProviderNode::class
        // Reads the property rather than the local factoryProvider13 created for
        // DependencyLicensesListNode.
        val factoryProvider49 = this.factoryProvider13
        val create27 = LoggedInNode.MetroFactory(factoryProvider49)
        val factoryProvider50 = InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(16, create27))
        map.put(key36, factoryProvider50.invoke())
        // build() turns the builder read-only, so callers cannot add or replace factories in the
        // returned map. Each call still returns a fresh map.
        return map.build()
    }

    /**
     * The provider is a DoubleCheck, which creates the manager once and then returns the same
     * instance on later calls. Every caller of this graph therefore shares one
     * DefaultQrCodeLoginManager.
     */
    override fun qrCodeLoginManager(): DefaultQrCodeLoginManager {
        val provider = this.defaultQrCodeLoginManagerProvider
        // The cast throws ClassCastException if the provider yields any other type; it never
        // returns null for a non-null value.
        return provider.value as DefaultQrCodeLoginManager
    }
}
