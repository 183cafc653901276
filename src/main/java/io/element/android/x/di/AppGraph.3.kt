package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushApiFactory
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushProvider
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.voicerecorder.impl.audio.DefaultEncoder
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

interface AppGraph {
    class Impl : NodeFactoriesBindings {
        private lateinit var accompanistPermissionStateProvider: DefaultMxcTools.MetroFactory
        private lateinit var androidFileSizeFormatterProvider: DefaultScreenTracker.MetroFactory
        private lateinit var androidLocalMediaActionsProvider: CommandParser.MetroFactory
        private lateinit var androidPermissionActionsProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultAccountSelectEntryPointProvider: DefaultShareEntryPoint.MetroFactory
        private lateinit var defaultDateTimeObserverProvider: DoubleCheck<*>
        private lateinit var defaultDurationFormatterProvider: DoubleCheck<*>
        private lateinit var defaultEmojibaseProvider: DoubleCheck<*>
        private lateinit var defaultFileContentReaderProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultFileSaveProvider: DefaultScreenTracker.MetroFactory
        private lateinit var defaultFileShareProvider: CommandParser.MetroFactory
        private lateinit var defaultFolderExplorerProvider: SendQueues.MetroFactory
        private lateinit var defaultLocalNetworkPermissionAdvisorProvider: LabsPresenter.MetroFactory
        private lateinit var defaultNotifiableEventResolverProvider: DoubleCheck<*>
        private lateinit var defaultNotificationConversationServiceProvider: DoubleCheck<*>
        private lateinit var defaultOAuthActionFlowProvider: DoubleCheck<*>
        private lateinit var defaultPermissionStateProvider: DoubleCheck<*>
        private lateinit var defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultRoomSelectEntryPointProvider: DefaultMxcTools.MetroFactory
        private lateinit var defaultSyncOnNotifiableEventProvider: AndroidMediaPreProcessor.MetroFactory
        private lateinit var defaultViewFolderEntryPointProvider: DefaultShareEntryPoint.MetroFactory
        private lateinit var fileExtensionExtractorWithValidationProvider: DefaultMxcTools.MetroFactory
        private lateinit var fullScreenIntentPermissionsPresenterProvider: DoubleCheck<*>
        private lateinit var providesSnackbarDispatcherProvider: DoubleCheck<*>
        /**
         * The val fields below are never reassigned, so any provider captured from them stays
         * valid for the life of this graph.
         */
        private val contextInstance: ElementXApplication
        private val contextInstanceProvider: InstanceFactory<*>
        private val providesAppCoroutineScopeProvider: DoubleCheck<*>
        private val providesNotificationManagerCompatProvider: VideoCompressor.MetroFactory
        private val providesCoroutineDispatchersProvider: DoubleCheck<*>
        private val databaseSessionStoreProvider: DoubleCheck<*>
        private val defaultSessionObserverProvider: DoubleCheck<*>
        private val defaultPreferencesDataStoreFactoryProvider: DoubleCheck<*>
        private val providesBuildMetaProvider: DoubleCheck<*>
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
        private val defaultFeatureFlagServiceProvider: DoubleCheck<*>
        private val defaultSystemClockProvider: DefaultActiveRoomsHolder.MetroFactory
        private val androidStringProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private val matrixSessionCacheProvider: DoubleCheck<*>
        private val defaultImageLoaderHolderProvider: DoubleCheck<*>
        private val defaultBuildVersionSdkIntProvider: DefaultActiveRoomsHolder.MetroFactory
        private val defaultNotificationBitmapLoaderProvider: VideoCompressor.MetroFactory
        private val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory
        private val defaultLockScreenServiceProvider: DoubleCheck<*>
        private val defaultIntentProvider: DefaultIntentProvider.MetroFactory
        private val defaultPushHistoryServiceProvider: IntentResolver.MetroFactory
        private val fallbackNotificationFactoryProvider: DefaultOAuthUrlParser.MetroFactory
        private val defaultLocaleChangeObserverProvider: DoubleCheck<*>
        private val providesLocaleProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        private val defaultPushClientSecretProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private val retrofitFactoryProvider: SendQueues.MetroFactory
        private val sharedPreferencesUnifiedPushStoreProvider: DefaultOnSharedData.MetroFactory
        private val endpointRegistrationHandlerProvider: DoubleCheck<*>
        private val defaultUnregisterUnifiedPushUseCaseProvider: DefaultDeclineInvite.MetroFactory
        private val defaultPermalinkParserProvider: DefaultMxcTools.MetroFactory

        /**
         * The getter builds a new DefaultAudioFocus on every read, so two reads never return the
         * same object.
         */
        private val defaultAudioFocus: DefaultAudioFocus
            get() = DefaultAudioFocus(contextInstance)

        private val defaultUnifiedPushApiFactory: DefaultUnifiedPushApiFactory
            get() = DefaultUnifiedPushApiFactory(retrofitFactoryProvider.invoke() as RetrofitFactory)

        /**
         * This returns a provider of a one-element set. The unscoped factories inside build fresh
         * objects on each get, while endpointRegistrationHandlerProvider keeps handing out its
         * single cached instance.
         */
        internal fun getSetOfPushProvider(): Provider<Set<UnifiedPushProvider>> {
            val contextInstanceProvider = contextInstanceProvider
            val contextFactory = DefaultEncoder.MetroFactory(contextInstanceProvider, 3)
            val endpointRegistrationFactory = DefaultScreenTracker.MetroFactory(
                contextInstanceProvider,
                endpointRegistrationHandlerProvider,
                23,
            )
            val pushSecretStoreFactory = DefaultScreenTracker.MetroFactory(
                defaultPushClientSecretProvider,
                sharedPreferencesUnifiedPushStoreProvider,
                24,
            )
            return SetFactory.singleton(
                AndroidMediaPreProcessor.MetroFactory(
                    contextFactory,
                    endpointRegistrationFactory,
                    defaultUnregisterUnifiedPushUseCaseProvider,
                    defaultPushClientSecretProvider,
                    sharedPreferencesUnifiedPushStoreProvider,
                    pushSecretStoreFactory,
                    5,
                ),
            )
        }

        // Creates the providers for file, permission and notification bindings.
        private fun init7() {
            defaultViewFolderEntryPointProvider = DefaultShareEntryPoint.MetroFactory(21)

            // The field is read once into a local, so every factory built in this method is handed
            // the same provider reference.
            val providesCoroutineDispatchersProvider = providesCoroutineDispatchersProvider

            defaultFileContentReaderProvider = DefaultOAuthUrlParser.MetroFactory(
                providesCoroutineDispatchersProvider,
                11,
            )

            val contextInstanceProvider = contextInstanceProvider

            defaultFileSaveProvider = DefaultScreenTracker.MetroFactory(
                contextInstanceProvider,
                providesCoroutineDispatchersProvider,
                1,
            )

            defaultFileShareProvider = CommandParser.MetroFactory(
                contextInstanceProvider,
                providesCoroutineDispatchersProvider,
                providesBuildMetaProvider,
                12,
            )

            androidFileSizeFormatterProvider = DefaultScreenTracker.MetroFactory(
                contextInstanceProvider,
                defaultBuildVersionSdkIntProvider,
                2,
            )

            // This reads androidFileSizeFormatterProvider, a lateinit field set just above, so
            // that assignment must stay first or the read throws
            // UninitializedPropertyAccessException.
            defaultFolderExplorerProvider = SendQueues.MetroFactory(
                androidFileSizeFormatterProvider,
                providesCoroutineDispatchersProvider,
                9,
            )

            defaultAccountSelectEntryPointProvider = DefaultShareEntryPoint.MetroFactory(22)

            // DoubleCheck.provider wraps a factory so that it is invoked at most once and the
            // result is cached. Fields typed DoubleCheck hold such single instances, while plain
            // MetroFactory fields build a new object on every invoke.
            defaultDateTimeObserverProvider = DoubleCheck.provider(
                DefaultOAuthUrlParser.MetroFactory(contextInstanceProvider, 13)
            )

            defaultDurationFormatterProvider = DoubleCheck.provider(
                DefaultScreenTracker.MetroFactory(
                    defaultLocaleChangeObserverProvider,
                    providesLocaleProvider,
                    5,
                )
            )

            providesSnackbarDispatcherProvider = DoubleCheck.provider(AppBindingContainer.ProvidesSnackbarDispatcherMetroFactory)

            defaultEmojibaseProvider = DoubleCheck.provider(
                CommandParser.MetroFactory(
                    contextInstanceProvider,
                    providesCoroutineDispatchersProvider,
                    providesAppCoroutineScopeProvider,
                    14,
                )
            )

            // This is a separate encoder factory from the one in getSetOfPushProvider. The two are
            // not shared.
            val contextEncoderFactory = DefaultEncoder.MetroFactory(contextInstanceProvider, 9)

            fullScreenIntentPermissionsPresenterProvider = DoubleCheck.provider(
                RootPresenter.MetroFactory(
                    defaultBuildVersionSdkIntProvider,
                    contextEncoderFactory,
                    providesBuildMetaProvider,
                    providesNotificationManagerCompatProvider,
                    defaultPreferencesDataStoreFactoryProvider,
                    9,
                )
            )

            androidLocalMediaActionsProvider = CommandParser.MetroFactory(
                contextInstanceProvider,
                providesCoroutineDispatchersProvider,
                providesBuildMetaProvider,
                15,
            )

            fileExtensionExtractorWithValidationProvider = DefaultMxcTools.MetroFactory(17)

            // Unlike fileExtensionExtractorWithValidationProvider and
            // accompanistPermissionStateProvider, this one is cached, so repeated gets return the
            // same object.
            defaultOAuthActionFlowProvider = DoubleCheck.provider(DefaultMxcTools.MetroFactory(19))

            accompanistPermissionStateProvider = DefaultMxcTools.MetroFactory(20)

            defaultPermissionsStoreProvider = DefaultOAuthUrlParser.MetroFactory(
                defaultPreferencesDataStoreFactoryProvider,
                24,
            )

            // This depends on defaultPermissionsStoreProvider being assigned first. Because the
            // result is cached, the store factory is invoked only when the first instance is
            // built, and later gets reuse that instance.
            defaultPermissionStateProvider = DoubleCheck.provider(
                SendQueues.MetroFactory(
                    contextInstanceProvider,
                    defaultPermissionsStoreProvider,
                    18,
                )
            )

            androidPermissionActionsProvider = DefaultOAuthUrlParser.MetroFactory(contextInstanceProvider, 25)

            val dispatchersFactory = DefaultOAuthUrlParser.MetroFactory(providesCoroutineDispatchersProvider, 12)
            // Both wrappers are unscoped, so each advisor built from them gets its own instances.
            val dispatchersWrapperFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(dispatchersFactory, 9)

            defaultLocalNetworkPermissionAdvisorProvider = LabsPresenter.MetroFactory(
                dispatchersWrapperFactory,
                defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
                10,
            )

            // InstanceFactory returns the same wrapped object every time, so every notifiable
            // event resolver shares one DefaultNotificationMediaRepo.Factory.Impl.
            val notificationMediaRepoFactory = InstanceFactory(
                DefaultNotificationMediaRepo.Factory.Impl(
                    SignedOutNode.MetroFactory(
                        providesCacheDirectoryProvider,
                        DefaultMxcTools.MetroFactory(0),
                    )
                )
            )

            // This resolver and the conversation service below read many non-lateinit providers.
            // Those must already hold their values when this method runs.
            defaultNotifiableEventResolverProvider = DoubleCheck.provider(
                LoggedInPresenter.MetroFactory(
                    androidStringProvider,
                    matrixSessionCacheProvider,
                    notificationMediaRepoFactory,
                    contextInstanceProvider,
                    defaultPermalinkParserProvider,
                    defaultCallNotificationEventResolverProvider,
                    fallbackNotificationFactoryProvider,
                    defaultFeatureFlagServiceProvider,
                    databaseSessionStoreProvider,
                )
            )

            defaultNotificationConversationServiceProvider = DoubleCheck.provider(
                SpacePresenter.MetroFactory(
                    contextInstanceProvider,
                    defaultIntentProvider,
                    defaultNotificationBitmapLoaderProvider,
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultLockScreenServiceProvider,
                    defaultSessionObserverProvider,
                    providesAppCoroutineScopeProvider,
                )
            )

            // This cached provider is held only in a local. It is reachable solely through
            // defaultSyncOnNotifiableEventProvider, which is unscoped, so every instance that
            // factory builds shares this one dependency.
            val singletonProvider = DoubleCheck.provider(
                DefaultScreenTracker.MetroFactory(
                    providesAppForegroundStateServiceProvider,
                    defaultSystemClockProvider,
                    21,
                )
            )

            defaultSyncOnNotifiableEventProvider = AndroidMediaPreProcessor.MetroFactory(
                matrixSessionCacheProvider,
                defaultFeatureFlagServiceProvider,
                providesAppForegroundStateServiceProvider,
                providesCoroutineDispatchersProvider,
                defaultPushHistoryServiceProvider,
                singletonProvider,
                4,
            )

            defaultRoomSelectEntryPointProvider = DefaultMxcTools.MetroFactory(25)
        }
    }
}
