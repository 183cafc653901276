/*
 * Checks that DefaultLogoutUseCase.MetroFactory builds a different object for each id from two
 * provided inputs. One shared set of stores, services and scopes feeds a table whose list position
 * is the id, and each result is identified by its simple class name. Two create overloads are
 * checked against the ids they fix. A second test follows the object built for id 15 through a
 * state change.
 */
package io.element.android.features.logout.impl

import dev.zacsweers.metro.providerOf
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerPlayer.InternalState
import io.element.android.features.securebackup.impl.tools.RecoveryKeyTools
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.emoji.api.recentemojis.GetRecentEmojis
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.permissions.impl.localnetwork.DefaultLocalNetworkPermissionAdvisor
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class DefaultLogoutUseCaseMetroFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built with null collaborators and shared by every session-store row.
     */
    private val sessionStore = DatabaseSessionStore(null, null)
    /**
     * Every restore fails with IllegalStateException.
     */
    private val clients = object : MatrixClientProvider {
        override suspend fun getOrRestore(sessionId: SessionId): Result<MatrixClient> = Result.failure(IllegalStateException())
    }
    /**
     * Ignores every screen it is given.
     */
    private val analytics = object : AnalyticsService { override fun screen(screen: im.vector.app.features.analytics.plan.MobileScreen) = Unit }
    /**
     * A debug BuildMeta reused as input for several ids.
     */
    private val meta = BuildMeta(BuildType.DEBUG, true, "app", "id", false, "1", 1)
    /**
     * One scope shared by every row that takes a CoroutineScope.
     */
    private val scope = MainScope()
    private val dispatchers = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Unconfined)
    private val enterprise = DefaultEnterpriseService(null, null, null)
    private val biometric = DefaultBiometricAuthenticatorManager(null, null, null, null, null, null)
    private val permissions = DefaultPermissionsPresenter.Factory.Impl(Any())
    private val encryption = RustEncryptionService()
    private val prefs = DefaultAppPreferencesStore(meta, null)

    @Test
    fun buildsEachBindingByItsId() {
        // The list index is the id, so inserting or reordering a row shifts every later id. Row 10
        // must stay ChooseAccountProviderPresenter and row 26 DefaultLogFolderProvider to match
        // the create overloads, and row 15 must stay the Retrofit used by the second test.
        val cases = listOf<Triple<Any, Any, String>>(
            Triple(sessionStore, clients, "DefaultLogoutUseCase"),
            Triple(MatrixSessionCache(null, null, null, null), DefaultAppForegroundStateService(context), "IncomingVerificationRequestObserver"),
            Triple(meta, analytics, "AnalyticsOptInPresenter"),
            Triple(analytics, meta, "SignedOutPresenter"),
            Triple(KnockRequestsService(emptyFlow(), emptyFlow(), scope), scope, "SignedOutPresenter"),
            Triple(DefaultPreferencesDataStoreFactory(context), UserId("@a:b"), "LiveLocationStore"),
            Triple(PreferencesLockScreenStore(), biometric, "SetupBiometricPresenter"),
            Triple(biometric, DefaultPinCodeManager(null, null, null), "PinUnlockHelper"),
            Triple(DefaultIsEnterpriseBuild(), enterprise, "DefaultAccountProviderAccessControl"),
            Triple(DefaultLocalNetworkPermissionAdvisor(null, null, null), permissions, "LocalNetworkPermissionGate"),
            Triple(enterprise, object : Presenter<Unit> {}, "ChooseAccountProviderPresenter"),
            Triple(meta, permissions, "QrCodeIntroPresenter"),
            Triple(DefaultQrCodeLoginManager(), dispatchers, "QrCodeScanPresenter"),
            Triple(DefaultEmojiPickerPresenter.Factory.Impl(Any()), object : GetRecentEmojis {}, "MigrationPresenter"),
            Triple(AndroidFileSizeFormatter(context, null), FileExtensionExtractorWithValidation(), "OneShotDisposable"),
            Triple(DefaultMediaPlayer(), scope, "Retrofit"),
            Triple(dispatchers, DefaultMediaPlayer(), "DefaultRedactedVoiceMessageManager"),
            Triple(sessionStore, DefaultSessionPreferencesStoreFactory(), "AppMigration02"),
            Triple(sessionStore, File("cache"), "AppMigration05"),
            Triple(sessionStore, File("sessions"), "AppMigration05"),
            Triple(sessionStore, RustMatrixAuthenticationService(null, null, null, null, null, null, null, null, null, null, null), "AppMigration02"),
            Triple(sessionStore, DefaultWorkManagerScheduler(null, null), "AppMigration02"),
            Triple(prefs, scope, "LocationSettingsPresenter"),
            Triple(prefs, scope, "MessageTextSizePresenter"),
            Triple(AndroidStringProvider(context.resources), meta, "RequestDetails"),
            Triple(File("logs"), dispatchers, "DefaultLogFilesRemover"),
            Triple(enterprise, sessionStore, "DefaultLogFolderProvider"),
            Triple(encryption, RecoveryKeyTools(), "SecureBackupCheckKeyPresenter"),
            Triple(encryption, meta, "SecureBackupDisablePresenter"),
            Triple(encryption, scope, "ResetIdentityFlowManager"),
        )
        // Each row is built with its own index as id. Rows 22 and 23 have identical inputs yet
        // expect different classes, so the id alone selects what is built. Rows 3 and 4 show that
        // different inputs can give the same class.
        cases.forEachIndexed { id, (first, second, name) ->
            val built = DefaultLogoutUseCase.MetroFactory(providerOf(first), providerOf(second), id).invoke()
            // Compares Kotlin simple names, so only the runtime class is checked, not its package.
            assertEquals("id $id", name, built::class.simpleName)
        }
        // The create overloads fix ids 10 and 26.
        assertEquals("ChooseAccountProviderPresenter", DefaultLogoutUseCase.MetroFactory.create(providerOf(enterprise), providerOf(object : Presenter<Unit> {})).invoke()::class.simpleName)
        // create$1 needs backticks because $ is not allowed in a plain Kotlin identifier.
        assertEquals("DefaultLogFolderProvider", DefaultLogoutUseCase.MetroFactory.`create$1`(providerOf(enterprise), providerOf(sessionStore)).invoke()::class.simpleName)
    }

    @Test
    fun voicePlayerStateStartsOnceARecordingIsLoaded() = runBlocking {
        // Id 15 is built from a media player and a scope and cast to Retrofit, the class the table
        // above expects for that id.
        val player = DefaultLogoutUseCase.MetroFactory(providerOf(DefaultMediaPlayer()), providerOf(scope), 15).invoke() as Retrofit
        // An empty InternalState object, compared below by identity because it has no equals of
        // its own.
        val loaded = object : InternalState {}
        (player.mutableState as MutableStateFlow<Any?>).value = loaded
        // first() takes the first value state emits, so that value must already be the loaded one
        // rather than an earlier one. withTimeout(1000) turns a state that never emits into a
        // failure after one second instead of a hang.
        assertEquals(loaded, withTimeout(1000) { (player.state as Flow<*>).first() })
    }
}
