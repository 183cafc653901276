/*
 * Holds a use case built from a session store and a client provider, and a nested factory that
 * builds one of thirty kinds of object picked by an integer classId. The factory stores two
 * Provider sources and the classId. When invoke runs, it calls each source once, casts both
 * results to the types the chosen constructor needs, and returns the new object as Any. The
 * companion functions and the secondary constructor each fix one classId. Callers of the primary
 * constructor can pass any classId. The case 15 branch does more than the others: it wires a chain
 * of flows and fills in fields on the object it returns.
 */
package io.element.android.features.logout.impl

import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import coil3.request.OneShotDisposable
import com.abovevacant.epitaph.core.Cause
import com.bumble.appyx.core.`FlowExtKt$withPrevious$1`
import com.freeletics.flowredux.sideeffects.`OnAction$asSubAction$$inlined$mapNotNull$1`
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.loggedin.`LoggedInPresenter$present$3$1$1`
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.verification.IncomingVerificationRequestObserver
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.forward.impl.DefaultForwardEntryPoint.MetroFactory as ForwardMetroFactory
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricPresenter
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.lockscreen.impl.unlock.PinUnlockHelper
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl
import io.element.android.features.login.impl.localnetwork.LocalNetworkPermissionGate
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderPresenter
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroPresenter
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanPresenter
import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerPlayer.InternalState
import io.element.android.features.messages.impl.voicemessages.timeline.DefaultRedactedVoiceMessageManager
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.migration.impl.migrations.AppMigration02
import io.element.android.features.migration.impl.migrations.AppMigration05
import io.element.android.features.preferences.impl.labs.LabsPresenter.MetroFactory as LabsMetroFactory
import io.element.android.features.preferences.impl.location.LocationSettingsPresenter
import io.element.android.features.preferences.impl.messagetextsize.MessageTextSizePresenter
import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover
import io.element.android.features.rageshake.impl.reporter.DefaultLogFolderProvider
import io.element.android.features.securebackup.impl.check.SecureBackupCheckKeyPresenter
import io.element.android.features.securebackup.impl.disable.SecureBackupDisablePresenter
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowManager
import io.element.android.features.securebackup.impl.tools.RecoveryKeyTools
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.emoji.api.recentemojis.GetRecentEmojis
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter.Factory.Impl
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools.MetroFactory as MxcMetroFactory
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter.Factory.Impl as PermissionsFactoryImpl
import io.element.android.libraries.permissions.impl.localnetwork.DefaultLocalNetworkPermissionAdvisor
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.sentry.RequestDetails
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import retrofit2.Retrofit

/**
 * Logs out of a session: built from the session store and the client provider.
 */
class DefaultLogoutUseCase(
    private val sessionStore: DatabaseSessionStore,
    private val matrixClientProvider: MatrixClientProvider,
) {
    /**
     * The field names describe only classId 0; for every other id, sessionStore is simply the
     * first source and matrixClientProvider the second. If a source yields a value of the wrong
     * type, the cast throws ClassCastException inside invoke, not when the factory is built.
     */
    class MetroFactory(
        @JvmField val sessionStore: Provider<*>,
        @JvmField val matrixClientProvider: Provider<*>,
        @JvmField val classId: Int,
    ) : Factory<Any> {
        // The factory argument is not used; this variant always builds a QrCodeScanPresenter.
        constructor(
            factory: MxcMetroFactory,
            sessionStore: Provider<*>,
            matrixClientProvider: DoubleCheck<*>,
        ) : this(sessionStore, matrixClientProvider, 12)

        // Builds the instance selected by classId from the two providers.
        override operator fun invoke(): Any {
            // Ids 0 to 28 each have their own branch. Any other value, including a negative one,
            // falls to else. For example, create passes 10, which builds
            // ChooseAccountProviderPresenter, while classId 40 builds ResetIdentityFlowManager.
            return when (classId) {
                // This is the only branch that builds the enclosing class, and both casts match
                // its constructor parameters.
                0 -> DefaultLogoutUseCase(sessionStore.invoke() as DatabaseSessionStore, matrixClientProvider.invoke() as MatrixClientProvider)
                1 -> IncomingVerificationRequestObserver(sessionStore.invoke() as MatrixSessionCache, matrixClientProvider.invoke() as DefaultAppForegroundStateService)
                2 -> AnalyticsOptInPresenter(sessionStore.invoke() as BuildMeta, matrixClientProvider.invoke() as AnalyticsService)
                // SignedOutPresenter is built twice, here with 1 and in the next branch with 5.
                // Each time the two sources are cast to different types.
                3 -> SignedOutPresenter(1, sessionStore.invoke() as AnalyticsService, matrixClientProvider.invoke() as BuildMeta)
                4 -> SignedOutPresenter(5, sessionStore.invoke() as KnockRequestsService, matrixClientProvider.invoke() as CoroutineScope)
                // The second source must yield a UserId, and only its value is passed on.
                5 -> LiveLocationStore(sessionStore.invoke() as DefaultPreferencesDataStoreFactory, (matrixClientProvider.invoke() as UserId).value)
                6 -> SetupBiometricPresenter(sessionStore.invoke() as PreferencesLockScreenStore, matrixClientProvider.invoke() as DefaultBiometricAuthenticatorManager)
                7 -> PinUnlockHelper(sessionStore.invoke() as DefaultBiometricAuthenticatorManager, matrixClientProvider.invoke() as DefaultPinCodeManager)
                8 -> DefaultAccountProviderAccessControl(sessionStore.invoke() as DefaultIsEnterpriseBuild, matrixClientProvider.invoke() as DefaultEnterpriseService)
                9 -> LocalNetworkPermissionGate(sessionStore.invoke() as DefaultLocalNetworkPermissionAdvisor, matrixClientProvider.invoke() as PermissionsFactoryImpl)
                10 -> ChooseAccountProviderPresenter(sessionStore.invoke() as DefaultEnterpriseService, matrixClientProvider.invoke() as Presenter<*>)
                11 -> QrCodeIntroPresenter(sessionStore.invoke() as BuildMeta, matrixClientProvider.invoke() as PermissionsFactoryImpl)
                // Cause(27) is created fresh on every invoke call and does not come from either
                // source.
                12 -> QrCodeScanPresenter(Cause(27), sessionStore.invoke() as DefaultQrCodeLoginManager, matrixClientProvider.invoke() as CoroutineDispatchers)
                13 -> MigrationPresenter(sessionStore.invoke() as Impl, matrixClientProvider.invoke() as GetRecentEmojis)
                14 -> OneShotDisposable(sessionStore.invoke() as AndroidFileSizeFormatter, matrixClientProvider.invoke() as FileExtensionExtractorWithValidation)
                // Here the returned object is built empty and then filled field by field. Its
                // fields must be assigned in the order below.
                15 -> {
                    val player = sessionStore.invoke() as MediaPlayer
                    val scope = matrixClientProvider.invoke() as CoroutineScope
                    val retrofit = Retrofit()
                    // player and scope are set before the flow chain, which is built afterwards.
                    retrofit.player = player
                    retrofit.scope = scope
                    // The state flow starts at null. It is stored as mutableState and also feeds
                    // the combined flow, so values written through mutableState reach the chain.
                    val stateFlow = MutableStateFlow<Any?>(null)
                    retrofit.mutableState = stateFlow
                    // The player must be a DefaultMediaPlayer to read its state. Any other
                    // MediaPlayer makes this cast throw.
                    val state = (player as DefaultMediaPlayer).state
                    // This is built only from literal arguments, with no input from either source.
                    val withPrevious = `FlowExtKt$withPrevious$1`(3, null, 8)
                    // Joins the player's state, the new state flow and withPrevious into one flow.
                    val combined = `FlowUtil$createFlow$$inlined$map$1`(state, stateFlow, withPrevious, 7)
                    // The transform captures retrofit itself. Because of that, retrofit must exist
                    // before the chain is built, and state can only be filled in last.
                    val transform = `LoggedInPresenter$present$3$1$1`(retrofit, null, 2)
                    // Maps the combined flow through the transform, with InternalState.NotLoaded
                    // passed first.
                    val mapped = `FlowUtil$createFlow$$inlined$map$1`(InternalState.NotLoaded, combined, transform)
                    // state is assigned last because the chain it wraps takes retrofit as an
                    // argument. distinctUntilChanged drops consecutive equal values, so a repeated
                    // emission does not reach collectors.
                    retrofit.state = `OnAction$asSubAction$$inlined$mapNotNull$1`(10, mapped, retrofit).distinctUntilChanged()
                    // The fully wired object is the result of this branch.
                    retrofit
                }
                // Unlike most branches, this one takes dispatchers first and the player second.
                16 -> DefaultRedactedVoiceMessageManager(sessionStore.invoke() as CoroutineDispatchers, matrixClientProvider.invoke() as MediaPlayer)
                // AppMigration02 is built by three ids. The trailing 0, 1 or 2 goes with a
                // different second argument type: a preferences store factory here, an
                // authentication service for id 20 and a work manager scheduler for id 21.
                17 -> AppMigration02(sessionStore.invoke() as DatabaseSessionStore, matrixClientProvider.invoke() as DefaultSessionPreferencesStoreFactory, 0)
                // Ids 18 and 19 take the same argument types and differ only in the trailing 0 or
                // 1.
                18 -> AppMigration05(sessionStore.invoke() as DatabaseSessionStore, matrixClientProvider.invoke() as File, 0)
                19 -> AppMigration05(sessionStore.invoke() as DatabaseSessionStore, matrixClientProvider.invoke() as File, 1)
                20 -> AppMigration02(sessionStore.invoke() as DatabaseSessionStore, matrixClientProvider.invoke() as MatrixAuthenticationService, 1)
                21 -> AppMigration02(sessionStore.invoke() as DatabaseSessionStore, matrixClientProvider.invoke() as DefaultWorkManagerScheduler, 2)
                // Ids 22 and 23 read the same two source types but build different presenters.
                22 -> LocationSettingsPresenter(sessionStore.invoke() as DefaultAppPreferencesStore, matrixClientProvider.invoke() as CoroutineScope)
                23 -> MessageTextSizePresenter(sessionStore.invoke() as DefaultAppPreferencesStore, matrixClientProvider.invoke() as CoroutineScope)
                24 -> RequestDetails(sessionStore.invoke() as AndroidStringProvider, matrixClientProvider.invoke() as BuildMeta)
                // The first source must yield a File here, and the second the coroutine
                // dispatchers.
                25 -> DefaultLogFilesRemover(sessionStore.invoke() as File, matrixClientProvider.invoke() as CoroutineDispatchers)
                // Here the second source is cast to DatabaseSessionStore, the type that id 0 takes
                // from the first source.
                26 -> DefaultLogFolderProvider(sessionStore.invoke() as DefaultEnterpriseService, matrixClientProvider.invoke() as DatabaseSessionStore)
                27 -> SecureBackupCheckKeyPresenter(sessionStore.invoke() as RustEncryptionService, matrixClientProvider.invoke() as RecoveryKeyTools)
                // Ids 27, 28 and the else branch all take the encryption service from the first
                // source. The second argument is the recovery key tools, the build meta or a
                // coroutine scope.
                28 -> SecureBackupDisablePresenter(sessionStore.invoke() as RustEncryptionService, matrixClientProvider.invoke() as BuildMeta)
                else -> ResetIdentityFlowManager(sessionStore.invoke() as RustEncryptionService, matrixClientProvider.invoke() as CoroutineScope)
            }
        }

        /**
         * Only four ids have a named entry point here: 8, 9, 10 and 26. Id 12 is reached through
         * the secondary constructor, and the rest only through the primary constructor.
         */
        public companion object {
            /**
             * Fixes classId 10, so invoke yields ChooseAccountProviderPresenter from an enterprise
             * service and a presenter.
             */
            @JvmStatic
            public fun create(
                sessionStore: Provider<*>,
                matrixClientProvider: Provider<*>,
            ): MetroFactory = MetroFactory(
                classId = 10,
                sessionStore = sessionStore,
                matrixClientProvider = matrixClientProvider,
            )

            /**
             * Has the same parameters as create but fixes classId 26, so the result is
             * DefaultLogFolderProvider. The second source must then yield DatabaseSessionStore.
             */
            @JvmStatic
            public fun `create$1`(
                sessionStore: Provider<*>,
                matrixClientProvider: Provider<*>,
            ): MetroFactory = MetroFactory(
                classId = 26,
                sessionStore = sessionStore,
                matrixClientProvider = matrixClientProvider,
            )

            /**
             * The forward factory is passed directly as the first source. With classId 8, its
             * invoke result is cast to DefaultIsEnterpriseBuild.
             */
            @JvmStatic
            public fun create(factory: ForwardMetroFactory, matrixClientProvider: Provider<*>): MetroFactory = MetroFactory(
                classId = 8,
                sessionStore = factory,
                matrixClientProvider = matrixClientProvider,
            )

            /**
             * The labs factory is the first source. With classId 9, its result is cast to
             * DefaultLocalNetworkPermissionAdvisor, and the second source must yield the
             * permissions factory.
             */
            @JvmStatic
            public fun create(factory: LabsMetroFactory, matrixClientProvider: Provider<*>): MetroFactory = MetroFactory(
                classId = 9,
                sessionStore = factory,
                matrixClientProvider = matrixClientProvider,
            )
        }
    }
}
