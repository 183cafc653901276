/*
 * Drives DefaultOAuthRedirectUrlProvider.MetroFactory, which takes an upstream provider and an
 * integer id and builds a different object for each id. Each case pairs an id with the upstream it
 * needs, and the test checks the simple class name of the result. Some upstreams are themselves
 * id-selected factories, so results chain: id 17 over the resources provider gives the string
 * provider that id 0 then wraps. A two-argument form with no id is also checked.
 */
package io.element.android.x.oidc

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.providerOf
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.featureflag.impl.PreferencesFeatureFlagProvider
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.x.di.AppBindingContainer
import io.sentry.FeedbackApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultOAuthRedirectUrlProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val stores = DefaultPreferencesDataStoreFactory(context)
    /**
     * This is id 17 over the resources factory. It serves both as a case upstream and as the input
     * to id 0.
     */
    private val strings = DefaultOAuthRedirectUrlProvider.MetroFactory(AppBindingContainer.ProvidesResourcesMetroFactory(providerOf(context)), 17)

    /**
     * The !! makes a null build fail with an exception rather than with an assertion message.
     */
    private fun build(upstream: Provider<*>, id: Int): Any = DefaultOAuthRedirectUrlProvider.MetroFactory(upstream, id).invoke()!!

    @Test
    fun buildsEachBindingById() {
        val meta = BuildMeta(BuildType.DEBUG, true, "app", "id", false, "1", 1)
        val dispatchers = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Unconfined)
        // The ids are not contiguous. Only these ten are checked, each against the name at the
        // same index in the list below.
        val cases = listOf(
            0 to strings, 1 to DefaultPermalinkSessionResolver.MetroFactory(providerOf(stores), 1),
            3 to DefaultOnSharedData.MetroFactory(providerOf(context), providerOf(Any()), 23),
            6 to DefaultPermalinkSessionResolver.MetroFactory(providerOf(Any()), 22),
            7 to DefaultLogoutUseCase.MetroFactory(providerOf(File("logs")), providerOf(dispatchers), 25),
            9 to DefaultOAuthUrlParser.MetroFactory(providerOf(dispatchers), 12),
            10 to DoubleCheck.provider(providerOf(DefaultLocaleChangeObserver(context))),
            11 to DefaultScreenTracker.MetroFactory(providerOf(meta), providerOf(stores), 8),
            14 to DefaultEncoder.MetroFactory(providerOf(RetrofitFactory(null, null)), 2),
            17 to AppBindingContainer.ProvidesResourcesMetroFactory(providerOf(context)),
        )
        val names = listOf("DefaultOAuthRedirectUrlProvider", "MigrationPresenter", "DependencyLicensesListPresenter", "OneShotDisposable",
            "AppMigration01", "FeedbackApi", "DateFormatters", "SetBuilder", "DefaultPushGatewayNotifyRequest", "AndroidStringProvider")
        // The message names the id, so a failure shows which case broke.
        cases.forEachIndexed { i, (id, upstream) -> assertEquals("id $id", names[i], build(upstream, id).javaClass.simpleName) }
        // cases[7] is the entry for id 11. Building id 11 again over its upstream gives a set that
        // holds exactly one flag provider.
        val flags = build(cases[7].second, 11) as Set<*>
        assertTrue(flags.single() is PreferencesFeatureFlagProvider)
        val notify = DefaultOAuthRedirectUrlProvider.MetroFactory(cases[8].second, 14)
        // The factory for id 14 becomes the upstream of id 15, and the result of id 15 carries 15
        // as its classId.
        assertEquals(15, (build(notify, 15) as FeedbackApi).classId)
        // The two-argument form takes two providers and no id, and it builds a push client secret.
        val secret = DefaultOAuthRedirectUrlProvider.MetroFactory(DefaultMxcTools.MetroFactory(4), DefaultEncoder.MetroFactory(providerOf(stores), 5))
        assertEquals("DefaultPushClientSecret", secret.invoke()!!.javaClass.simpleName)
        // Trace: the resources provider feeds id 17, which gives an AndroidStringProvider. Id 0
        // over that factory gives a provider whose stringProvider is of that type.
        assertTrue((build(strings, 0) as DefaultOAuthRedirectUrlProvider).stringProvider is AndroidStringProvider)
    }
}
