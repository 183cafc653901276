/*
 * Builds one of twenty-two kinds of object from two injected providers, choosing the kind by the
 * integer classId fixed when the factory is created. SendQueues only holds a RustMatrixClient and
 * a RustSyncService, and branch 0 of the factory builds it. Each invoke call checks classId, reads
 * or casts the two providers into the types that branch expects, and constructs a new result.
 * Nothing is cached here, so every invoke returns a freshly built object. If the providers do not
 * match the classId, invoke fails at the casts.
 */
package io.element.android.appnav.loggedin

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings

import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.webkit.internal.AssetHelper
import androidx.work.Data.Builder
import androidx.work.`Worker$$ExternalSyntheticLambda0` as WorkerLambda0

import coil3.network.NetworkFetcher.Factory as NetworkFetcherFactory

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory

import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.home.impl.datasource.RoomListRoomSummaryFactory
import io.element.android.features.invite.impl.AcceptInvite
import io.element.android.features.invite.impl.DeclineInvite
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryPresenter
import io.element.android.features.share.impl.`ShareViewKt$$ExternalSyntheticLambda1` as ShareLambda1
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.features.viewfolder.impl.folder.DefaultFolderExplorer
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.androidutils.toast.AndroidToastHelper
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterDay
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.`RustMatrixClient$$ExternalSyntheticLambda0` as RustMatrixClientLambda0
import io.element.android.libraries.matrix.impl.search.RustMessageSearchService
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.matrixmedia.impl.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProviderFactory
import io.element.android.libraries.mediaviewer.impl.local.DefaultLocalMediaRenderer
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.interceptors.UserAgentInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser.MetroFactory as DefaultOAuthUrlParserFactory
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.di.AppGraph
import io.element.android.x.di.`AppGraph$Impl$SessionGraphImpl$$ExternalSyntheticLambda0` as SessionGraphLambda0
import io.sentry.RequestDetails
import io.sentry.SamplingContext

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient.Builder as OkHttpClientBuilder

import org.gallarel.rustcomponents.sdk.HttpSettings

import timber.log.Timber

/**
 * Built only through MetroFactory branch 0, which passes the client provider's value first and the
 * sync service provider's value second.
 */
class SendQueues(
    private val matrixClient: RustMatrixClient,
    private val syncService: RustSyncService,
) {

    /**
     * The two provider field names fit only branch 0. In the other branches the same two slots
     * carry a store, formatters, a Context, interceptors and more, so whoever creates a factory
     * must put the providers in the order the chosen branch casts them.
     */
    class MetroFactory(
        val matrixClient: Provider<*>,
        val syncService: Provider<*>,
        // Selects which of the merged bindings this factory creates.
        val classId: Int,
    ) : Factory<Any> {

        /**
         * Every branch uses an `as` cast, so a value of the wrong type makes this call throw
         * ClassCastException, and a null value makes it throw as well. No branch falls back to
         * another.
         */
        override fun invoke(): Any {
            // Values 0 through 20 each pick one branch. Any other value, such as 21 or -1, reaches
            // the else branch and builds a DefaultAppNavigationStateService.
            return when (classId) {
                0 -> {
                    val client = matrixClient.invoke() as RustMatrixClient
                    val service = syncService.invoke() as RustSyncService
                    SendQueues(client, service)
                }
                1 -> {
                    val store = matrixClient.invoke() as PreferenceDataStore
                    val presenter = syncService.invoke() as MigrationPresenter
                    DefaultAnnouncementService(store, presenter)
                }
                2 -> {
                    val dateFormatter = matrixClient.invoke() as DefaultDateFormatter
                    val latestEventFormatter = syncService.invoke() as DefaultRoomLatestEventFormatter
                    RoomListRoomSummaryFactory(dateFormatter, latestEventFormatter)
                }
                // sampleRand is set to a Kotlin lazy value, so the work wrapped by
                // RustMatrixClientLambda0 with the client and 1 runs once, on the first read of
                // sampleRand, and not during invoke.
                3 -> {
                    val context = matrixClient.invoke() as Context
                    val client = syncService.invoke() as RustMatrixClient
                    val samplingContext = SamplingContext()
                    samplingContext.transactionContext = context
                    samplingContext.sampleRand = lazy(RustMatrixClientLambda0(client, 1))
                    samplingContext
                }
                4 -> {
                    val acceptInvite = matrixClient.invoke() as AcceptInvite
                    val declineInvite = syncService.invoke() as DeclineInvite
                    // The constant 4 is passed as the first constructor argument, ahead of the two
                    // provider values.
                    SignedOutPresenter(4, acceptInvite, declineInvite)
                }
                5 -> {
                    val builder = matrixClient.invoke() as Builder
                    val knockRoom = syncService.invoke() as DefaultKnockRoom
                    // Branches 5, 14 and 19 all return RequestDetails, each built from a different
                    // pair of argument types.
                    RequestDetails(builder, knockRoom)
                }
                6 -> {
                    val dispatchers = matrixClient.invoke() as CoroutineDispatchers
                    val samplingContext = syncService.invoke() as SamplingContext
                    // Uses the two-argument SamplingContext constructor, unlike branches 3 and 12,
                    // which create an empty SamplingContext and set its fields afterwards.
                    SamplingContext(dispatchers, samplingContext)
                }
                7 -> {
                    val dispatchers = matrixClient.invoke() as CoroutineDispatchers
                    val searchService = syncService.invoke() as RustMessageSearchService
                    RoomDirectoryPresenter(dispatchers, searchService)
                }
                8 -> {
                    // Reads `.value` instead of calling invoke, so the matrixClient provider must
                    // itself be a DoubleCheck. Otherwise this cast throws before the text file
                    // viewer is built.
                    val clipboardHelper = (matrixClient as DoubleCheck<*>).value as AndroidClipboardHelper
                    val toastHelper = syncService.invoke() as AndroidToastHelper
                    DefaultTextFileViewer(clipboardHelper, toastHelper)
                }
                9 -> {
                    val fileSizeFormatter = matrixClient.invoke() as AndroidFileSizeFormatter
                    val dispatchers = syncService.invoke() as CoroutineDispatchers
                    DefaultFolderExplorer(fileSizeFormatter, dispatchers)
                }
                10 -> {
                    val localDateTimeProvider = matrixClient.invoke() as LocalDateTimeProvider
                    val dateFormatters = syncService.invoke() as DateFormatters
                    DefaultDateFormatterDay(localDateTimeProvider, dateFormatters)
                }
                11 -> {
                    // As in branch 8, the first provider must be a DoubleCheck instance, and its
                    // value is read directly.
                    val userAgentProvider = (matrixClient as DoubleCheck<*>).value as DefaultUserAgentProvider
                    val assetHelper = syncService.invoke() as AssetHelper
                    // The Context used for the proxy lookup is taken from the asset helper's
                    // mContext field, not from a separate provider.
                    val context = assetHelper.mContext
                    // getSystemService can return null. The safe call on the next line then treats
                    // a missing ConnectivityManager the same as having no default proxy.
                    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
                    var proxy: String? = null
                    // When a default proxy exists, the proxy string still comes from the global
                    // "http_proxy" setting and not from the ConnectivityManager's ProxyInfo. If
                    // that setting is unset, proxy stays null, just as in the no-proxy case.
                    if (connectivityManager?.defaultProxy == null) {
                        Timber.d("No default proxy")
                    } else {
                        val globalProxy = Settings.Global.getString(context.contentResolver, "http_proxy")
                        if (globalProxy != null) {
                            Timber.d("Using global proxy")
                            proxy = globalProxy
                        }
                    }
                    val userAgent = userAgentProvider.userAgent
                    // Only the proxy and the user agent vary between calls. The other three
                    // arguments are always the same constants.
                    HttpSettings(false, proxy, userAgent, null, false)
                }
                12 -> {
                    val context = matrixClient.invoke() as Context
                    // syncService is cast to DoubleCheck but not read here. The provider object
                    // itself is wrapped by ShareLambda1 with 21, then WorkerLambda0 with 18, then
                    // NetworkFetcherFactory, and that chain becomes sampleRand.
                    val doubleCheck = syncService as DoubleCheck<*>
                    val samplingContext = SamplingContext()
                    samplingContext.transactionContext = context
                    val clientLambda = ShareLambda1(21, doubleCheck)
                    samplingContext.sampleRand = NetworkFetcherFactory(WorkerLambda0(18, clientLambda))
                    samplingContext
                }
                13 -> {
                    val samplingContext = matrixClient.invoke() as SamplingContext
                    val sessionObserver = syncService.invoke() as DefaultSessionObserver
                    // Takes the SamplingContext produced by another binding, such as branch 3 or
                    // 12, as its first input.
                    DefaultImageLoaderHolder(samplingContext, sessionObserver)
                }
                14 -> {
                    val preProcessor = matrixClient.invoke() as AndroidMediaPreProcessor
                    val configProviderFactory = syncService.invoke() as DefaultMediaOptimizationConfigProviderFactory
                    RequestDetails(preProcessor, configProviderFactory)
                }
                15 -> {
                    val textFileViewer = matrixClient.invoke() as DefaultTextFileViewer
                    // The audio focus does not come from invoking a provider. The syncService slot
                    // must be a SessionGraphLambda0, and its f$0 field is handed to the
                    // AppGraph.Impl accessor.
                    val audioFocus: DefaultAudioFocus =
                        AppGraph.Impl.`_access$getDefaultAudioFocus`((syncService as SessionGraphLambda0).`f$0`)
                    DefaultLocalMediaRenderer(textFileViewer, audioFocus)
                }
                16 -> {
                    // Neither provider is invoked here. The first is cast to the OAuth URL parser
                    // factory, and the second is passed to RetrofitFactory unchanged.
                    val oAuthUrlParserFactory = matrixClient as DefaultOAuthUrlParserFactory
                    RetrofitFactory(oAuthUrlParserFactory, syncService)
                }
                17 -> {
                    val userAgentInterceptor = matrixClient.invoke() as UserAgentInterceptor
                    val loggingInterceptor = syncService.invoke() as DynamicHttpLoggingInterceptor
                    // Connect times out after 30 seconds, while read and write each time out after
                    // 60 seconds. Interceptors run in the order they are added, so the logging
                    // interceptor sees each request after the user-agent interceptor has handled
                    // it.
                    OkHttpClientBuilder()
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .addInterceptor(userAgentInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .build()
                }
                18 -> {
                    val context = matrixClient.invoke() as Context
                    val permissionsStore = syncService.invoke() as DefaultPermissionsStore
                    // Context comes first here, as in branches 3, 12 and 19, so the first provider
                    // must supply a Context.
                    DefaultPermissionStateProvider(context, permissionsStore)
                }
                19 -> {
                    val context = matrixClient.invoke() as Context
                    val assetHelper = syncService.invoke() as AssetHelper
                    RequestDetails(context, assetHelper)
                }
                20 -> {
                    val client = matrixClient.invoke() as RustMatrixClient
                    val knockRoom = syncService.invoke() as DefaultKnockRoom
                    // The first provider must yield a RustMatrixClient, as in branch 0, but it is
                    // paired here with a knock-room value instead of a sync service.
                    MatrixUserRepository(client, knockRoom)
                }
                else -> {
                    // Reached for every classId outside 0 to 20. The second provider must yield a
                    // CoroutineScope, which is handed to the navigation state service together
                    // with the foreground state service.
                    val foregroundStateService = matrixClient.invoke() as DefaultAppForegroundStateService
                    val scope = syncService.invoke() as CoroutineScope
                    DefaultAppNavigationStateService(foregroundStateService, scope)
                }
            }
        }
    }
}
