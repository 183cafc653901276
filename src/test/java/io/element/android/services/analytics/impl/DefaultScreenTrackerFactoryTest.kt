/*
 * Checks DefaultScreenTracker.MetroFactory, which takes two providers and an integer id and builds
 * a different object depending on that id. The build helper wraps two arguments in providers and
 * invokes the factory. The first test runs 26 argument pairs through it, using each pair's list
 * position as the id and comparing the simple class name of the result. The second test builds id
 * 5 as a DefaultDurationFormatter and checks its English and German output and its subscription to
 * the locale observer.
 */
package io.element.android.services.analytics.impl

import dev.zacsweers.metro.providerOf
import im.vector.app.features.analytics.plan.MobileScreen
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.dateformatter.impl.di.DefaultTimeZoneProvider
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustClientBuilderProvider
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecretFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.appnavstate.impl.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import java.io.File
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies a real Application and resources, which many of the fields below need.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultScreenTrackerFactoryTest {
    /**
     * The one application instance that every context-taking field and case in this class shares.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Analytics stub that drops every screen; it only satisfies the constructor at ids 0, 14 and
     * 25.
     */
    private val analytics = object : AnalyticsService { override fun screen(screen: MobileScreen) = Unit }
    /**
     * Real dispatchers, used at ids 1 and 12; no test here runs work on them.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Unconfined)
    /**
     * An Unconfined scope starts launched coroutines straight away on the calling thread, so
     * nothing has to be pumped for them to run.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Positional build metadata with a DEBUG build type, shared by ids 8, 11, 14 and 17.
     */
    private val meta = BuildMeta(BuildType.DEBUG, true, "app", "id", false, "1", 1)
    private val strings = AndroidStringProvider(context.resources)
    /**
     * A single data store factory, reused by ids 8 and 17 and by the push client secret store in
     * the last pair but one.
     */
    private val stores = DefaultPreferencesDataStoreFactory(context)
    private val flags = DefaultFeatureFlagService()
    /**
     * JUnit creates a new test-class instance for each test, so this observer starts with no
     * listeners in every test; the duration test relies on that.
     */
    private val observer = DefaultLocaleChangeObserver(context)
    private val parser = DefaultPermalinkParser(null)
    private val clients = object : MatrixClientProvider {
        // Every session lookup fails, so any code that asks this provider for a client gets a
        // failure result.
        override suspend fun getOrRestore(sessionId: SessionId): Result<MatrixClient> = Result.failure(IllegalStateException())
    }

    /**
     * Wraps both arguments in providers, passes the id, and calls the factory. The !! makes a null
     * result fail the test, and Any means callers must cast.
     */
    private fun build(first: Any, second: Any, id: Int): Any = DefaultScreenTracker.MetroFactory(providerOf(first), providerOf(second), id).invoke()!!

    @Test
    fun buildsEachBindingById() {
        // The same time and date pair is handed to ids 3 and 4, which expect different classes, so
        // only the id decides what gets built.
        val times = LocalDateTimeProvider(Clock.System, DefaultTimeZoneProvider())
        val dates = DateFormatters(observer, Clock.System, DefaultTimeZoneProvider(), Locale.US)
        // Order matters: the position of each triple is the id sent to the factory. Several names
        // repeat, for example SamplingContext at ids 4, 7, 11, 18 and 19, so those ids differ only
        // in their arguments.
        val cases = listOf(
            Triple(analytics, DefaultSystemClock(), "DefaultScreenTracker"), Triple(context, dispatchers, "DefaultFileSave"),
            Triple(context, DefaultBuildVersionSdkIntProvider(), "AndroidFileSizeFormatter"), Triple(times, dates, "RequestDetails"),
            Triple(times, dates, "SamplingContext"), Triple(observer, Locale.US, "DefaultDurationFormatter"),
            Triple(Clock.System, DefaultTimeZoneProvider(), "LocalDateTimeProvider"),
            Triple(strings, parser, "SamplingContext"), Triple(meta, stores, "PreferencesFeatureFlagProvider"),
            Triple(parser, DefaultPermalinkBuilder(), "DefaultHtmlMessageParser"),
            Triple(RustSessionVerificationService(), RustEncryptionService(), "DefaultIndicatorService"),
            Triple(meta, DefaultOAuthRedirectUrlProvider(strings), "SamplingContext"),
            Triple(RustClientBuilderProvider(), dispatchers, "DefaultDnsResolver"), Triple(File("a"), File("b"), "SessionPathsFactory"),
            Triple(meta, analytics, "SVG"),
            Triple(DefaultSessionPreferencesStore(UserId("@a:b"), scope), flags, "DefaultMediaOptimizationConfigProvider"),
            Triple(DefaultSessionPreferencesStoreFactory(), flags, "DefaultMediaOptimizationConfigProviderFactory"),
            Triple(meta, stores, "DefaultAppPreferencesStore"), Triple(DatabaseSessionStore(null, null), clients, "SamplingContext"),
            Triple(strings, DefaultNotificationCreator(null), "SamplingContext"),
            Triple(DefaultNotificationDrawerManager(null, null, null, null, null, null, null, null, null), scope, "DefaultOnNotifiableEventReceived"),
            Triple(DefaultAppForegroundStateService(null), DefaultSystemClock(), "OpportunisticSyncTracker"),
            Triple(setOf<Any>(), strings, "PushProvidersTest"), Triple(context, EndpointRegistrationHandler(), "RequestDetails"),
            Triple(DefaultPushClientSecret(DefaultPushClientSecretFactory(), DataStorePushClientSecretStore(stores)),
                SharedPreferencesUnifiedPushStore(context.getSharedPreferences("up", 0)), "RequestDetails"),
            Triple(analytics, scope, "DefaultAnalyticsColdStartWatcher"),
        )
        // Example: the third triple has index 2, so the factory is called with id 2 and must
        // return an AndroidFileSizeFormatter. The "id $id" message names the failing index.
        cases.forEachIndexed { id, (first, second, name) -> assertEquals("id $id", name, build(first, second, id).javaClass.simpleName) }
    }

    @Test
    fun durationFormatterSpellsUnitsOutAndFollowsTheLocale() {
        // The cast throws ClassCastException if id 5 ever builds something other than a duration
        // formatter.
        val formatter = build(observer, Locale.US, 5) as DefaultDurationFormatter
        // Building the formatter once leaves it as the observer's only listener, so construction
        // registers it for locale changes.
        assertEquals(listOf(formatter), observer.listeners)
        // 60 minutes plus 5 seconds is 3605 seconds. The result spells the units out and omits the
        // empty minutes part.
        assertEquals("1 hour, 5 seconds", formatter.format(1.minutes * 60 + 5.seconds))
        // A zero duration still produces a spelled-out unit rather than an empty string.
        assertEquals("0 seconds", formatter.format(0.seconds))
        // Same observer and id, but a German locale switches the output language, so the locale
        // argument sets the language.
        assertEquals("2 Minuten", (build(observer, Locale.GERMAN, 5) as DefaultDurationFormatter).format(2.minutes))
    }
}
