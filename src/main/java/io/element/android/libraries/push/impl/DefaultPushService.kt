/*
 * Implements PushService by reading push history from the injected push data store, and carries a
 * Metro factory that builds one of five classes. Each factory constructor stores its providers in
 * an array together with a kind number. invoke later resolves all of them and hands the values by
 * position to the class that kind names. The nine-provider constructors differ only in one or two
 * parameter types, so a call site picks its kind just by passing that exact typed factory. With
 * plain Provider values in every slot, none of those constructors would match.
 */
package io.element.android.libraries.push.impl

import dev.zacsweers.metro.Provider
import io.element.android.libraries.push.api.history.PushHistoryItem
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import kotlinx.coroutines.flow.Flow
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.callnative.impl.DefaultElementCallControllers
import io.element.android.libraries.push.api.PushService
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor

/** Registers the sessions' pushers with the chosen push provider. */
class DefaultPushService(
    pushGatewayNotifyRequest: Any?, userPushStoreFactory: Any?, pushProviders: Any?, pushProviderStore: Any?, sessionObserver: Any?,
    pushClientSecretStore: Any?, private val pushDataStore: Any?, batteryOptimizationStore: Any?, serviceNotification: Any?,
) : PushService {
    /**
     * pushDataStore arrives untyped, so it is cast to DefaultPushDataStore, and that cast throws
     * if the value is null or of another type. That store's flow is declared Flow<Any?>, and the
     * cast to a list of items is unchecked, so it is not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPushHistoryItemsFlow() = (pushDataStore as DefaultPushDataStore).getPushHistoryItemsFlow() as Flow<List<PushHistoryItem>>

    /**
     * R8-merged Metro factory. Its 9-provider forms are told apart by one typed provider each: the drawer manager
     * takes the notification displayer first, the result processor the display helper fifth, the call
     * controllers the session cache second and the call helper third, this service the push provider store
     * fourth. The 11-provider form builds the Rust authentication service.
     */
    class MetroFactory private constructor(private val kind: Int, private val providers: Array<out Provider<*>>) : Factory<Any> {
        // Kind 0 stores its arguments in parameter order, and invoke later passes them in that
        // order to DefaultNotificationDrawerManager.
        constructor(
            notificationDisplayer: DefaultOnSharedData.MetroFactory, notificationRenderer: Provider<*>, appNavigationStateService: Provider<*>,
            appCoroutineScope: Provider<*>, matrixClientProvider: Provider<*>, imageLoaderHolder: Provider<*>, activeNotifications: Provider<*>,
            lockScreenService: Provider<*>, sessionObserver: Provider<*>,
        ) : this(0, arrayOf(notificationDisplayer, notificationRenderer, appNavigationStateService, appCoroutineScope, matrixClientProvider,
            imageLoaderHolder, activeNotifications, lockScreenService, sessionObserver))
        // Kind 1 builds DefaultNotificationResultProcessor from these nine providers, in the order
        // given.
        constructor(
            pushHistoryService: Provider<*>, batteryOptimizationStore: Provider<*>, fallbackNotificationFactory: Provider<*>, userPushStoreFactory: Provider<*>,
            notificationDisplayHelper: MatrixSessionCache.MetroFactory, onNotifiableEventReceived: Provider<*>, elementCallEntryPoint: Provider<*>,
            notificationChannels: Provider<*>, appCoroutineScope: Provider<*>,
        ) : this(1, arrayOf(pushHistoryService, batteryOptimizationStore, fallbackNotificationFactory, userPushStoreFactory, notificationDisplayHelper,
            onNotifiableEventReceived, elementCallEntryPoint, notificationChannels, appCoroutineScope))
        // Kind 2 needs a DoubleCheck in the second slot as well as the typed third slot.
        constructor(
            context: Provider<*>, matrixClientProvider: DoubleCheck<*>, callHelper: DefaultOAuthUrlParser.MetroFactory, currentCallService: Provider<*>,
            activeCallManager: Provider<*>, appForegroundStateService: Provider<*>, appPreferencesStore: Provider<*>, featureFlagService: Provider<*>,
            callAnalytics: Provider<*>,
        ) : this(2, arrayOf(context, matrixClientProvider, callHelper, currentCallService, activeCallManager, appForegroundStateService,
            appPreferencesStore, featureFlagService, callAnalytics))
        // Kind 3 builds DefaultPushService itself, and its seventh provider becomes the
        // pushDataStore read above.
        constructor(
            pushGatewayNotifyRequest: Provider<*>, userPushStoreFactory: Provider<*>, pushProviders: Provider<*>, pushProviderStore: DefaultOAuthUrlParser.MetroFactory,
            sessionObserver: Provider<*>, pushClientSecretStore: Provider<*>, pushDataStore: Provider<*>, batteryOptimizationStore: Provider<*>,
            serviceNotification: Provider<*>,
        ) : this(3, arrayOf(pushGatewayNotifyRequest, userPushStoreFactory, pushProviders, pushProviderStore, sessionObserver, pushClientSecretStore,
            pushDataStore, batteryOptimizationStore, serviceNotification))
        // Kind 4 is the only eleven-argument form, so the argument count alone selects it.
        constructor(
            sessionPathsFactory: Provider<*>, dispatchers: Provider<*>, sessionStore: Provider<*>, matrixClientFactory: Provider<*>, authenticationExtra: Provider<*>,
            oAuthConfiguration: Provider<*>, enterpriseService: Provider<*>, featureFlagService: Provider<*>, authenticationOptions: Provider<*>,
            unusedSessionPathsCleaner: Provider<*>, httpClientFactory: Provider<*>,
        ) : this(4, arrayOf(sessionPathsFactory, dispatchers, sessionStore, matrixClientFactory, authenticationExtra, oAuthConfiguration, enterpriseService,
            featureFlagService, authenticationOptions, unusedSessionPathsCleaner, httpClientFactory))

        override fun invoke(): Any {
            // Every provider is invoked once, in array order, before the kind is checked. A
            // provider that throws stops the build, and each call produces new instances.
            val p = providers.map { it.invoke() }
            // The array length matches the kind: nine values for kinds 0 to 3, read as p[0]..p[8],
            // and eleven for kind 4. The else branch covers kind 4, the only other value any
            // constructor sets.
            return when (kind) {
                // Values go by position only, so the array order must match each target
                // constructor's parameter order.
                0 -> DefaultNotificationDrawerManager(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8])
                1 -> DefaultNotificationResultProcessor(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8])
                2 -> DefaultElementCallControllers(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8])
                3 -> DefaultPushService(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8])
                else -> RustMatrixAuthenticationService(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10])
            }
        }
    }
}
