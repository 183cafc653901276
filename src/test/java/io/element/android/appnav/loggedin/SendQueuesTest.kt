/*
 * Tests `SendQueues.MetroFactory`, which takes two dependency providers and an id and builds the
 * binding that the id selects. One table of cases checks the class built for each id. Further
 * checks look inside the lazy image-loader settings (ids 3 and 12), the HTTP settings and their
 * proxy (id 11), and the `OkHttpClient` (id 17) with its timeouts and interceptor order.
 * Robolectric supplies the context, the global settings and the connectivity shadow that the proxy
 * check changes.
 */
package io.element.android.appnav.loggedin

import android.content.Context
import android.net.ConnectivityManager
import android.net.ProxyInfo
import android.provider.Settings
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.webkit.internal.AssetHelper
import androidx.work.Data
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.providerOf
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.androidutils.toast.AndroidToastHelper
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.search.RustMessageSearchService
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProviderFactory
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.interceptors.UserAgentInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.sentry.SamplingContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.gallarel.rustcomponents.sdk.HttpSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendQueuesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scope = MainScope()
    /**
     * One client is shared by the cases for ids 0 and 20, by the knock room and by the lazy-client
     * check.
     */
    private val client = RustMatrixClient(SessionId("@a:b"), scope)
    private val dispatchers = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Unconfined)
    private val meta = BuildMeta(BuildType.DEBUG, true, "Chat", "id", false, "1.2", 12)
    /**
     * The user agent is built from `meta`, so its text starts with the app name and version given
     * there.
     */
    private val userAgent = DefaultUserAgentProvider(meta, null)

    /**
     * As in the sibling tests, a `Provider` passes through unchanged and any other value is
     * wrapped, so cases can mix both.
     */
    private fun build(first: Any, second: Any, id: Int) = SendQueues.MetroFactory(
        first as? Provider<*> ?: providerOf(first), second as? Provider<*> ?: providerOf(second), id,
    ).invoke()

    /**
     * A `DoubleCheck` creates its value once and returns that same value on each later `get`.
     */
    private fun once(value: Any) = DoubleCheck.provider(providerOf(value)) as DoubleCheck<*>

    @Test
    fun buildsEachBindingByItsId() {
        val knockRoom = DefaultKnockRoom(client, 0)
        // Each `Triple` holds the two dependencies and the expected simple class name. Ids 5, 14
        // and 19 all produce `RequestDetails` from different inputs.
        val cases = mapOf(
            0 to Triple(client, RustSyncService(), "SendQueues"),
            1 to Triple(PreferenceDataStore(), MigrationPresenter(), "DefaultAnnouncementService"),
            2 to Triple(DefaultDateFormatter(null, null, null, null, null), DefaultRoomLatestEventFormatter(), "RoomListRoomSummaryFactory"),
            4 to Triple(DefaultAcceptInvite(null, null, null, null), DefaultDeclineInvite(), "SignedOutPresenter"),
            5 to Triple(Data.Builder(), knockRoom, "RequestDetails"),
            6 to Triple(dispatchers, SamplingContext(), "SamplingContext"),
            7 to Triple(dispatchers, RustMessageSearchService(), "RoomDirectoryPresenter"),
            8 to Triple(once(AndroidClipboardHelper(context)), AndroidToastHelper(context), "DefaultTextFileViewer"),
            9 to Triple(AndroidFileSizeFormatter(context, null), dispatchers, "DefaultFolderExplorer"),
            10 to Triple(LocalDateTimeProvider(null, null), DateFormatters(null, null, null, null), "DefaultDateFormatterDay"),
            13 to Triple(SamplingContext(), DefaultSessionObserver(null, null, null), "DefaultImageLoaderHolder"),
            14 to Triple(AndroidMediaPreProcessor(), DefaultMediaOptimizationConfigProviderFactory(DefaultSessionPreferencesStoreFactory(), DefaultFeatureFlagService()), "RequestDetails"),
            16 to Triple(DefaultOAuthUrlParser.MetroFactory(providerOf(meta), 23), providerOf("https://example.org"), "RetrofitFactory"),
            18 to Triple(context, DefaultPermissionsStore(null), "DefaultPermissionStateProvider"),
            19 to Triple(context, AssetHelper(context, '\u0000'), "RequestDetails"),
            20 to Triple(client, knockRoom, "MatrixUserRepository"),
            21 to Triple(DefaultAppForegroundStateService(context), scope, "DefaultAppNavigationStateService"),
        )
        cases.forEach { (id, case) -> assertEquals("id $id", case.third, build(case.first, case.second, id)::class.simpleName) }
        // The image loader's settings: the context, and the client (id 3) or the network fetcher (id 12).
        val lazyClient = build(context, client, 3) as SamplingContext
        assertSame(context, lazyClient.transactionContext)
        assertSame(client, (lazyClient.sampleRand as Lazy<*>).value)
        // Id 12 puts a network-fetcher factory where id 3 put the lazy client.
        val fetcher = build(context, once(OkHttpClient()), 12) as SamplingContext
        assertEquals("Factory", fetcher.sampleRand!!::class.simpleName)
    }

    /**
     * The proxy is read from a freshly built `HttpSettings`, so each call reflects the system
     * state at that moment.
     */
    private fun proxy() = (build(once(userAgent), AssetHelper(context, '\u0000'), 11) as HttpSettings).proxy

    @Test
    fun httpSettingsUseTheGlobalProxyOnlyWhenTheSystemHasOne() {
        // A global `http_proxy` setting alone does not give a proxy, so the first check expects
        // `null`.
        Settings.Global.putString(context.contentResolver, "http_proxy", "proxy.example.org:3128")
        assertNull(proxy())
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Once the connectivity shadow reports a direct proxy for the default network, the
        // settings show it as "host:port".
        shadowOf(connectivity).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("proxy.example.org", 3128))
        assertEquals("proxy.example.org:3128", proxy())
        val settings = build(once(userAgent), AssetHelper(context, '\u0000'), 11) as HttpSettings
        assertEquals(userAgent.userAgent, settings.userAgent)
        // The prefix "Chat/1.2 (" comes from the app name and version in `meta`.
        assertEquals(true, settings.userAgent!!.startsWith("Chat/1.2 ("))
    }

    @Test
    fun okHttpClientHasTheTimeoutsAndSetsTheUserAgent() {
        val logging = DynamicHttpLoggingInterceptor(null, HttpLoggingInterceptor())
        // Id 17 takes the user-agent interceptor first and the logging interceptor second.
        val client = build(UserAgentInterceptor(userAgent), logging, 17) as OkHttpClient
        // The client uses a 30-second connect timeout and 60-second read and write timeouts.
        assertEquals(listOf(30_000, 60_000, 60_000), listOf(client.connectTimeoutMillis, client.readTimeoutMillis, client.writeTimeoutMillis))
        // The interceptors keep that order, so the user agent is set before logging sees the
        // request.
        assertEquals(listOf("UserAgentInterceptor", "DynamicHttpLoggingInterceptor"), client.interceptors.map { it::class.simpleName })
        var sent: Request? = null
        // `newBuilder` keeps the existing interceptors and appends this one. It therefore runs
        // last, sees the request after the user agent is set, and answers with 204 so no network
        // call is made.
        val answering = client.newBuilder().addInterceptor(Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content").body("".toResponseBody()).build()
        }).build()
        // `close` releases the empty response body.
        answering.newCall(Request.Builder().url("https://example.org/").build()).execute().close()
        // The header seen by the last interceptor equals the provider's user agent, which shows
        // `UserAgentInterceptor` set it.
        assertEquals(userAgent.userAgent, sent!!.header("User-Agent"))
    }
}
