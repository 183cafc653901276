package io.element.android.x.di

import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.ui.autofill.PlatformAutofillManagerImpl

import coil3.request.OneShotDisposable
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.info.DefaultApplicationInfoLogger
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.hints.SessionEndHint
import io.sentry.hints.SessionStartHint

import kotlinx.coroutines.CoroutineScope

import org.maplibre.compose.map.MapStyleState

public interface AppGraph {
  /**
   * Dependency graph implementation: the service accessors and the
   * inject methods that fill Android components with their dependencies.
   */
  @Deprecated("")
  public class Impl(
    internal var providesSnackbarDispatcherProvider: DoubleCheck<*>,
    internal val contextInstance: ElementXApplication,
    internal val providesAppCoroutineScopeProvider: DoubleCheck<*>,
    internal val providesCoroutineDispatchersProvider: DoubleCheck<*>,
    internal val providesBuildMetaProvider: DoubleCheck<*>,
    internal val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory,
    internal val defaultSessionPreferencesStoreFactoryProvider: DoubleCheck<*>,
    internal val defaultUserAgentProvider: DoubleCheck<*>,
    internal val defaultEnterpriseServiceProvider: DefaultDeclineInvite.MetroFactory,
    internal val defaultFeatureFlagServiceProvider: DoubleCheck<*>,
    internal val defaultSystemClockProvider: DefaultActiveRoomsHolder.MetroFactory,
    internal val androidStringProvider: DefaultOAuthRedirectUrlProvider.MetroFactory,
    internal val matrixSessionCacheProvider: DoubleCheck<*>,
    internal val defaultAppPreferencesStoreProvider: DefaultScreenTracker.MetroFactory,
    internal val defaultBiometricAuthenticatorManagerProvider: DoubleCheck<*>,
    internal val defaultPinCodeManagerProvider: DoubleCheck<*>,
    internal val defaultLockScreenServiceProvider: DoubleCheck<*>,
    internal val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory,
    internal val defaultNotificationDrawerManagerProvider: DoubleCheck<*>,
    internal val defaultActiveCallManagerProvider: DoubleCheck<*>,
    internal val defaultLanguageTagProvider: DefaultForwardEntryPoint.MetroFactory,
    internal val defaultActiveRoomsHolderProvider: DoubleCheck<*>,
    internal val defaultCallWidgetProvider: IntentResolver.MetroFactory,
    internal val widgetMessageSerializerProvider: DefaultPermalinkSessionResolver.MetroFactory,
    internal val defaultScreenTrackerProvider: DefaultScreenTracker.MetroFactory,
    internal val defaultElementCallEntryPointProvider: RootPresenter.MetroFactory,
    internal val liveLocationSharingCoordinatorProvider: DoubleCheck<*>,
    internal val pinUnlockHelperProvider: DefaultLogoutUseCase.MetroFactory,
    internal val defaultLogoutUseCaseProvider: DefaultLogoutUseCase.MetroFactory,
    internal val defaultOnNotifiableEventReceivedProvider: DefaultScreenTracker.MetroFactory,
    internal val notificationClickHandlerProvider: DoubleCheck<*>,
    internal val defaultApplicationInfoLoggerProvider: DefaultApplicationInfoLogger.MetroFactory,
    internal val preferencesCrashDataStoreProvider: DefaultOAuthUrlParser.MetroFactory,
    internal val rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory,
  ) : NodeFactoriesBindings {
    // This builds a new object with a constructor on every call instead of going through
    // rustTracingServiceProvider, so repeated calls return distinct instances.
    public fun platformService(): RustTracingService =
      RustTracingService(providesBuildMetaProvider.value as BuildMeta, 1)

    public fun preferencesCrashDataStore(): PreferencesCrashDataStore =
      preferencesCrashDataStoreProvider.invoke() as PreferencesCrashDataStore

    public fun preferencesStore(): DefaultAppPreferencesStore =
      defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore

    // The single dispatcher cached in the DoubleCheck is returned, so every caller posts to the
    // same object.
    public fun snackbarDispatcher(): SnackbarDispatcher =
      providesSnackbarDispatcherProvider.value as SnackbarDispatcher

    public fun tracingService(): RustTracingService =
      rustTracingServiceProvider.invoke() as RustTracingService

    // Members are assigned one at a time. Each cast throws ClassCastException if a provider yields
    // a different type. The activity must not read these members before this method returns.
    public fun inject(instance: IncomingCallActivity): Unit {
      // invoke() asks the factory for a value at the moment of injection. Unlike the DoubleCheck
      // reads, this goes through no shared cache in this class.
      instance.elementCallEntryPoint = defaultElementCallEntryPointProvider.invoke() as DefaultElementCallEntryPoint
      // DoubleCheck.value creates the object on first access and returns that same object
      // afterwards, so every injected component shares this instance.
      instance.activeCallManager = defaultActiveCallManagerProvider.value as DefaultActiveCallManager
      instance.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
      instance.featureFlagService = defaultFeatureFlagServiceProvider.value as DefaultFeatureFlagService
      instance.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
      instance.buildMeta = providesBuildMetaProvider.value as BuildMeta
      instance.appCoroutineScope = providesAppCoroutineScopeProvider.value as CoroutineScope
    }

    public fun inject(instance: PinUnlockActivity): Unit {
      // The providers themselves go into the presenter factory, not their current values, so each
      // dependency is looked up only when the factory uses it. InstanceFactory wraps the new
      // factory and invoke() hands it straight back, so every inject call builds a separate
      // factory.
      instance.presenterFactory = InstanceFactory(PinUnlockPresenter.Factory.Impl(RoomFlowNode.MetroFactory.create(defaultPinCodeManagerProvider, defaultBiometricAuthenticatorManagerProvider, defaultLogoutUseCaseProvider, providesAppCoroutineScopeProvider, pinUnlockHelperProvider))).invoke()
      instance.lockScreenService = defaultLockScreenServiceProvider.value as DefaultLockScreenService
      instance.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
      instance.featureFlagService = defaultFeatureFlagServiceProvider.value as DefaultFeatureFlagService
      instance.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
      instance.buildMeta = providesBuildMetaProvider.value as BuildMeta
    }

    public fun inject(instance: ElementXApplication): Unit {
      // This is the only member the graph fills on the application object.
      instance.applicationInfoLogger = defaultApplicationInfoLoggerProvider.invoke() as DefaultApplicationInfoLogger
    }

    public fun inject(instance: DeclineCallBroadcastReceiver): Unit {
      // The receiver gets the graph-wide app scope, so coroutines it launches are not cancelled
      // together with the receiver itself.
      instance.activeCallManager = defaultActiveCallManagerProvider.value as DefaultActiveCallManager
      instance.appCoroutineScope = providesAppCoroutineScopeProvider.value as CoroutineScope
    }

    public fun inject(instance: LiveLocationSharingService): Unit {
      // The coordinator comes from a DoubleCheck, so every service instance shares one
      // coordinator.
      instance.coordinator = liveLocationSharingCoordinatorProvider.value as LiveLocationSharingCoordinator
      // Each injected service gets its own notification creator. It is built from the application
      // context held by the graph, not from the service's own context.
      instance.notificationCreator = PlatformAutofillManagerImpl(contextInstance, providesBuildMetaProvider.value as BuildMeta)
      instance.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
      instance.appForegroundStateService = providesAppForegroundStateServiceProvider.invoke() as DefaultAppForegroundStateService
      instance.coroutineDispatchers = providesCoroutineDispatchersProvider.value as CoroutineDispatchers
      instance.appCoroutineScope = providesAppCoroutineScopeProvider.value as CoroutineScope
    }

    public fun inject(instance: NotificationBroadcastReceiver): Unit {
      // A new handler is built for each receiver injected. Its arguments mix shared values read
      // from DoubleCheck holders, values requested from factories, and two objects created just
      // for this call.
      instance.notificationBroadcastReceiverHandler = MapStyleState(providesAppCoroutineScopeProvider.value as CoroutineScope, matrixSessionCacheProvider.value as MatrixClientProvider, defaultSessionPreferencesStoreFactoryProvider.value as DefaultSessionPreferencesStoreFactory, defaultNotificationDrawerManagerProvider.value as DefaultNotificationDrawerManager, notificationActionIdsProvider.invoke() as NotificationActionIds, DefaultSystemClock(), defaultOnNotifiableEventReceivedProvider.invoke() as DefaultOnNotifiableEventReceived, androidStringProvider.invoke() as AndroidStringProvider, SessionEndHint(), defaultActiveRoomsHolderProvider.value as DefaultActiveRoomsHolder)
    }

    public fun inject(instance: TestNotificationReceiver): Unit {
      instance.notificationClickHandler = notificationClickHandlerProvider.value as NotificationClickHandler
    }

    public fun inject(instance: ElementCallActivity): Unit {
      // The call screen presenter factory follows the same pattern as the PIN unlock one: it
      // receives providers rather than resolved objects, and each injected activity gets its own
      // factory.
      instance.presenterFactory = InstanceFactory(CallScreenPresenter.Factory.Impl(RememberEventDispatcher(defaultCallWidgetProvider, defaultUserAgentProvider, defaultSystemClockProvider, providesCoroutineDispatchersProvider, matrixSessionCacheProvider, defaultScreenTrackerProvider, defaultActiveCallManagerProvider, defaultLanguageTagProvider, providesAppForegroundStateServiceProvider, providesAppCoroutineScopeProvider, widgetMessageSerializerProvider))).invoke()
      instance.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
      instance.featureFlagService = defaultFeatureFlagServiceProvider.value as DefaultFeatureFlagService
      instance.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
      // The picture-in-picture presenter, the audio focus and the console message logger below are
      // created here, so they are not shared with any other activity.
      instance.pictureInPicturePresenter = PictureInPicturePresenter(OneShotDisposable(17, contextInstance))
      instance.buildMeta = providesBuildMetaProvider.value as BuildMeta
      instance.audioFocus = DefaultAudioFocus(contextInstance)
      instance.consoleMessageLogger = SessionStartHint(25)
    }
  }
}
