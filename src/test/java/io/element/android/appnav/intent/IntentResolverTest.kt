/*
 * Checks `IntentResolver.MetroFactory`, which acts as a switch. Its constructor takes four
 * dependency providers and an id, and `invoke` builds the binding that the id selects. A separate
 * five-provider form assembles the resolver itself, and a companion `create` builds an
 * image-loader builder. The shared fields supply real dependencies: the context, build metadata,
 * dispatchers, stores, a clock, analytics and an OAuth parser. The tests then compare each built
 * object's class name, or its fields, with what the id should produce.
 */
package io.element.android.appnav.intent

import android.content.Context
import androidx.appcompat.widget.TooltipPopup
import coil3.ImageLoader
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DelegateFactory
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.providerOf
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.login.impl.accountprovider.SaveAccountProviderToHistory
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProviderFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.permissions.impl.localnetwork.DefaultLocalNetworkPermissionAdvisor
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteState
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.appnavstate.impl.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.FeedbackApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntentResolverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Debug build metadata with the app name "Chat" and version "1.2". The tests only need a
     * well-formed instance.
     */
    private val meta = BuildMeta(BuildType.DEBUG, true, "Chat", "id", false, "1.2", 12)
    private val scope = MainScope()
    /**
     * The third dispatcher is `Unconfined`, so work sent to it runs on the calling thread.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Unconfined)
    private val stores = DefaultPreferencesDataStoreFactory(context)
    private val clock = DefaultSystemClock()
    private val analytics = DefaultAnalyticsService(emptySet<Any>(), null, null, null, null)
    private val rooms = DefaultActiveRoomsHolder()
    private val configFactory = DefaultMediaOptimizationConfigProviderFactory(DefaultSessionPreferencesStoreFactory(), DefaultFeatureFlagService())
    /**
     * The parser factory (id 0) is reused as a provider in two tests, so it is built once here.
     */
    private val oAuthParser = DefaultOAuthUrlParser.MetroFactory(providerOf("io.element:/callback"), 0)

    /**
     * A value that is already a `Provider` passes through unchanged. Anything else is wrapped, so
     * callers can mix factories with plain objects.
     */
    private fun of(value: Any): Provider<*> = value as? Provider<*> ?: providerOf(value)
    /**
     * Unlike `of`, this always wraps, even a value that is itself a provider.
     */
    private fun instance(value: Any): Provider<*> = InstanceFactory(value)
    /**
     * The four dependencies are passed in a fixed order; which of them the built object actually
     * uses depends on `id`.
     */
    private fun build(p: Any, l: Any, o: Any, s: Any, id: Int) = IntentResolver.MetroFactory(of(p), of(l), of(o), of(s), id).invoke()

    @Test
    fun buildsTheIntentResolverFromTheParsers() {
        // The five-argument form nests other factories. The deep-link parser, the OAuth intent
        // resolver and the intent context are produced by those factories, not passed in directly.
        val resolver = IntentResolver.MetroFactory(
            DefaultShareEntryPoint.MetroFactory(27),
            DefaultLoginEntryPoint.MetroFactory(1),
            DefaultOAuthRedirectUrlProvider.MetroFactory(oAuthParser, 12),
            DefaultMxcTools.MetroFactory(DefaultMxcTools.MetroFactory(4)),
            DefaultKnockRoom.MetroFactory(InstanceFactory(context), 23),
        ).invoke() as IntentResolver
        // The class ids checked here are those of the built parser and resolver, not of the
        // factories passed in, which carry other ids.
        assertEquals(26, resolver.deeplinkParser.classId)
        assertEquals(10, resolver.oAuthIntentResolver.classId)
        // The intent context wraps the very context given through the `InstanceFactory` to the
        // knock-room factory.
        assertSame(context, resolver.intentContext.mContext)
    }

    @Test
    fun buildsEachBindingByItsId() {
        // This client provider always fails; the case for id 1 never restores a client.
        val clients = object : MatrixClientProvider {
            override suspend fun getOrRestore(sessionId: SessionId): Result<MatrixClient> = Result.failure(IllegalStateException())
        }
        val room = JoinedRustRoom(RoomId("!r:a"))
        // Each list holds four dependencies followed, at index 4, by the expected simple class
        // name of what that id builds.
        val cases = mapOf(
            1 to listOf(clients, DefaultAppPreferencesStore(meta, null), DefaultScreenTracker.MetroFactory(DoubleCheck.provider(providerOf(meta)) as DoubleCheck<*>, DefaultForwardEntryPoint.MetroFactory(0), DoubleCheck.provider(providerOf(analytics)) as DoubleCheck<*>), rooms, "DefaultCallWidgetProvider"),
            4 to listOf(DefaultOAuthActionFlow(), RustMatrixAuthenticationService(null, null, null, null, null, null, null, null, null, null, null), DefaultLogoutUseCase.MetroFactory(providerOf(DefaultLocalNetworkPermissionAdvisor(null, null, null)), providerOf(DefaultPermissionsPresenter.Factory.Impl(Any())), 9), SaveAccountProviderToHistory(null, null), "LoginModePresenter"),
            5 to listOf(scope, instance(room), DefaultKnockRoom.MetroFactory(providerOf(room), 12), dispatchers, "TimelineController"),
            7 to listOf(RustEncryptionService(), instance(room), DefaultKnockRoom.MetroFactory(providerOf(UserProfilePresenter.Factory.Impl(null)), 25), AndroidClipboardHelper(context), "RoomMemberBindingContainer\$providesRoomMemberDetailsPresenterFactory\$1"),
            8 to listOf(configFactory, SendQueues.MetroFactory(providerOf(AndroidMediaPreProcessor()), providerOf(configFactory), 14), rooms, DefaultOnSharedData.MetroFactory(providerOf(context), providerOf(meta), 0), "DefaultShareDataSender"),
            10 to listOf(clock, DoubleCheck.provider(providerOf(PushDatabaseImpl())), dispatchers, instance(context), "DefaultPushHistoryService"),
            13 to listOf(DefaultIntentProvider(context, null), instance(context), clock, DefaultOAuthUrlParser.MetroFactory(providerOf(meta), 29), "SVG"),
            18 to listOf(setOf<Any>(), DefaultEncoder.MetroFactory(providerOf(stores), 7), scope, DefaultSessionObserver(null, null, null), "DefaultAnalyticsService"),
        )
        // The message names the id, so a failure points to its case.
        cases.forEach { (id, c) -> assertEquals("id $id", c[4], build(c[0], c[1], c[2], c[3], id)::class.simpleName) }
        // The delegate factory starts empty and gets its target only through `setDelegate`. This
        // checks that id 19 accepts a provider wired after creation.
        val sentryFeedback = DelegateFactory<Any>().also { DelegateFactory.setDelegate(it, providerOf(FeedbackApi(0))) }
        assertEquals("SentryAnalyticsProvider", build(meta, instance(context), sentryFeedback, DefaultAppNavigationStateService(null, null), 19)::class.simpleName)
        val client = RustMatrixClient(SessionId("@a:b"), scope)
        // The four-provider `create` builds an image-loader builder. The client and dispatchers
        // are wrapped in an instance factory and a caching provider respectively.
        val imageLoader = IntentResolver.MetroFactory.create(InstanceFactory(context), InstanceFactory(client), DoubleCheck.provider(providerOf(dispatchers)) as DoubleCheck<*>,
            DefaultScreenTracker.MetroFactory(providerOf(context), providerOf(DefaultBuildVersionSdkIntProvider()), 2)).invoke()
        // The builder's first three values keep the argument order: context, then client, then
        // dispatchers.
        assertEquals(listOf(context, client, dispatchers), (imageLoader as ImageLoader.Builder).values.take(3).toList())
    }

    @Test
    fun troubleshootSuiteStartsUninitialized() {
        // Id 16 builds the troubleshoot suite, hosted in a class named `TooltipPopup`. The set
        // factory is empty, so there are no tests to load.
        val suite = build(UserId("@a:b"), SetFactory.builder<Any>(0, 0).build(), oAuthParser, analytics, 16) as TooltipPopup
        // The public `state` is the same object as the mutable flow, not a separate read-only
        // copy.
        assertSame(suite.mutableState, suite.state)
        // The initial value is a `TroubleshootTestSuiteState` with an empty test list.
        val state = (suite.mutableState as MutableStateFlow<*>).value as TroubleshootTestSuiteState
        assertEquals(emptyList<Any>(), state.tests)
    }
}
