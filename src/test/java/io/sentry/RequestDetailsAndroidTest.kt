/*
 * Covers several RequestDetails constructors, each wrapping a different collaborator and tested on
 * its own. They cover saved-state restore and save around a lifecycle, membership change text,
 * launching a settings action, UnifiedPush registration with a timeout, reading a push config from
 * preferences, avatar edits to a room config flow, image painter loading state, bitmap option
 * fallbacks, and finding a lifecycle from a request's context. Robolectric supplies the
 * application, its shadows record started activities and broadcasts, and coroutine tests use
 * virtual time.
 */
package io.sentry

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.internal.AndroidSavedStateRegistryImpl
import org.robolectric.RuntimeEnvironment
import androidx.webkit.internal.AssetHelper
import coil3.Extras
import coil3.Image
import coil3.compose.AsyncImagePainter
import coil3.compose.ImagePainter
import coil3.compose.useExistingImageAsPlaceholderKey
import coil3.getExtra
import coil3.request.ImageRequest
import coil3.request.allowRgb565Key
import coil3.request.bitmapConfigKey
import coil3.request.transformationsKey
import coil3.size.Size
import coil3.util.ImmutableHardwareBitmapService
import io.element.android.features.createroom.impl.configureroom.CreateRoomConfig
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.timeline.item.event.MembershipChange
import io.element.android.libraries.matrix.api.timeline.item.event.RoomMembershipContent
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.pushproviders.api.Config
import io.element.android.libraries.pushproviders.api.Distributor
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushproviders.unifiedpush.registration.RegistrationResult
import io.element.android.libraries.pushstore.api.clientsecret.PushClientSecretFactory
import io.element.android.libraries.pushstore.api.clientsecret.PushClientSecretStore
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class RequestDetailsAndroidTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is the bundle key under which the registry's state is nested, both in the bundle given
     * to restore and in the bundle that save fills.
     */
    private val key = "androidx.lifecycle.BundlableSavedStateRegistry.key"

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the registry's main-thread checks, so the test can move the lifecycle
         * state directly.
         */
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun `saved state is restored once before start, and saved with the providers' state`() {
        val owner = Owner()
        val impl = AndroidSavedStateRegistryImpl(owner)
        // A provider registered under screen contributes page 2 when state is saved.
        impl.keyToProviders["screen"] = AndroidSavedStateRegistryImpl.SavedStateProvider { Bundle().apply { putInt("page", 2) } }
        val controller = RequestDetails(impl)
        // The restored bundle holds an entry named old under the registry key, and the registry is
        // marked attached afterwards.
        controller.performRestore(Bundle().apply { putBundle(key, Bundle().apply { putBundle("old", Bundle()) }) })
        assertTrue(impl.attached)
        // A second restore on the same registry throws IllegalStateException, so restore may run
        // only once.
        assertTrue(runCatching { controller.performRestore(null) }.exceptionOrNull() is IllegalStateException)
        val out = Bundle()
        controller.performSave(out)
        // The save merges the restored old entry with the output of the screen provider.
        assertEquals(setOf("old", "screen"), out.getBundle(key)!!.keySet())
        assertEquals(2, out.getBundle(key)!!.getBundle("screen")!!.getInt("page"))

        val started = Owner().apply { lifecycle.currentState = Lifecycle.State.STARTED }
        val late = AndroidSavedStateRegistryImpl(started).apply { attached = true }
        // A registry whose owner has already reached STARTED refuses restore, even with a null
        // bundle.
        assertTrue(runCatching { RequestDetails(late).performRestore(null) }.exceptionOrNull() is IllegalStateException)
        val empty = Bundle()
        RequestDetails(AndroidSavedStateRegistryImpl(Owner())).performSave(empty)
        // With no providers and nothing restored, save writes no key at all, so the out bundle
        // stays empty.
        assertTrue(empty.isEmpty)
    }

    @Test
    fun `membership changes read as text from the sender's or the member's side`() {
        val me = UserId("@me:server")
        // The formatter compares user ids against this client's user to choose between you and a
        // name.
        val formatter = RequestDetails(RustMatrixClient(me, CoroutineScope(Dispatchers.Unconfined)), AndroidStringProvider(context.resources))
        val bob = UserId("@bob:server")
        // Each call builds a membership event about user, with Alice as the sender's display name.
        // senderIsYou switches the subject to You.
        fun text(change: MembershipChange?, user: UserId = bob, name: String? = "Bob", reason: String? = null, senderIsYou: Boolean = false) =
            formatter.format(RoomMembershipContent(user, name, change, reason), "Alice", senderIsYou)
        // A join is phrased from the sender's side, so Alice joined, not Bob.
        assertEquals("Alice joined the room", text(MembershipChange.JOINED))
        // When the member is the client's own user, the subject becomes You.
        assertEquals("You joined the room", text(MembershipChange.JOINED, user = me))
        // With no display name, the member's raw id is used, and a reason is appended after a
        // colon.
        assertEquals("Alice banned @bob:server: spam", text(MembershipChange.KICKED_AND_BANNED, name = null, reason = "spam"))
        // A blank reason is dropped entirely, leaving no trailing colon.
        assertEquals("You removed Bob", text(MembershipChange.KICKED, reason = " ", senderIsYou = true))
        assertEquals("You invited Bob", text(MembershipChange.INVITED, user = me, senderIsYou = true))
        // An invite aimed at the client's user and sent by someone else names that user as you.
        assertEquals("Alice invited you", text(MembershipChange.INVITED, user = me))
        assertNull(text(MembershipChange.NOT_IMPLEMENTED))
        // An unimplemented change and a missing change both give null, not empty text.
        assertNull(text(null))
    }

    @Test
    fun `an action starts in a new task with the package uri, and fails without an activity`() {
        val launcher = RequestDetails(context, AssetHelper(context, '\u0000'))
        // Passing true puts the app's package uri on the intent, and a successful start returns
        // true.
        assertTrue(launcher.launchAction("android.settings.APPLICATION_DETAILS_SETTINGS", true))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Uri.parse("package:${context.packageName}"), intent.data)
        // FLAG_ACTIVITY_NEW_TASK is set, which lets the launch come from a non-activity context.
        assertTrue((intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
        // checkActivities(true) makes the shadow throw ActivityNotFoundException for intents that
        // match no activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // An unmatched action therefore fails, and launchAction reports false instead of throwing.
        assertFalse(launcher.launchAction("no.such.ACTION", false))
    }

    @Test
    fun `push registration saves the distributor and waits 30 s for its own secret`() = runTest {
        val handler = EndpointRegistrationHandler()
        val register = RequestDetails(context, handler)
        val done = async { register.execute(Distributor("org.distributor", "Distributor"), "secret", null) }
        // runCurrent lets execute reach its broadcast before the shadow's broadcast list is read.
        runCurrent()
        val broadcast = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        // The registration broadcast is addressed to the distributor's package.
        assertEquals("org.distributor", broadcast.`package`)
        // A result for a different secret is ignored, even though it is a failure.
        handler.state.emit(RegistrationResult("other", Result.failure(IllegalStateException())))
        handler.state.emit(RegistrationResult("secret", Result.success(Unit)))
        // Only the result carrying the caller's own secret completes execute.
        assertTrue(done.await().isSuccess)
        val late = async { register.execute(Distributor("org.distributor", "Distributor"), "secret", null) }
        // Nothing is emitted this time. Virtual time passes 31 s, beyond the 30 s wait, so execute
        // returns a failure.
        advanceTimeBy(31.seconds)
        assertTrue(late.await().isFailure)
    }

    @Test
    fun `the push config needs both gateway and endpoint stored under the session's secret`() = runBlocking {
        // An in-memory secret store, keyed by session.
        val secrets = mutableMapOf<SessionId, String>()
        val store = object : PushClientSecretStore {
            override suspend fun getSecret(userId: SessionId) = secrets[userId]
            override suspend fun storeSecret(userId: SessionId, clientSecret: String) { secrets[userId] = clientSecret }
        }
        val prefs = context.getSharedPreferences("up", Context.MODE_PRIVATE)
        // The secret factory always returns s1, so the client secret for this session comes out as
        // s1.
        val provider = RequestDetails(DefaultPushClientSecret(object : PushClientSecretFactory { override fun create() = "s1" }, store), SharedPreferencesUnifiedPushStore(prefs))
        val session = UserId("@me:server")
        // Preference keys end with the client secret, and only the gateway is stored here.
        prefs.edit().putString("PUSH_GATEWAYs1", "https://gateway").apply()
        // With the endpoint still missing, provide returns null instead of a partial config.
        assertNull(provider.provide(session))
        prefs.edit().putString("UP_ENDPOINT_OR_TOKENs1", "https://endpoint").apply()
        // Once both keys are present under s1, the config pairs the gateway with the endpoint.
        assertEquals(Config("https://gateway", "https://endpoint"), provider.provide(session))
    }

    @Test
    fun `the avatar uri goes into the config, and a replaced stored file is deleted`() {
        val flow = MutableStateFlow(CreateRoomConfig())
        // Edits are written into the flow's current CreateRoomConfig.
        val edits = RequestDetails(flow, null)
        val file = File.createTempFile("avatar", ".jpg")
        // The avatar uri is stored as its string form.
        edits.setAvatarUri(true, Uri.fromFile(file))
        assertEquals(Uri.fromFile(file).toString(), flow.value.avatarUri)
        edits.setAvatarUri(false, Uri.parse("content://other"))
        // The next call replaces the uri, and the file behind the earlier uri is deleted.
        assertFalse(file.exists())
        assertNull(edits.headers)
        // The flow then holds the new uri.
        assertEquals("content://other", flow.value.avatarUri)
    }

    @Test
    fun `loading shows the placeholder, or keeps the painter already shown when asked`() {
        // The painter already on screen while loading.
        val shown = ImagePainter(object : Image { override val width = 1; override val height = 1 })
        val painter = AsyncImagePainter().apply { updateState(AsyncImagePainter.State.Loading(shown)) }
        val keep = ImageRequest(context, extras = Extras(mapOf(useExistingImageAsPlaceholderKey to true)))
        // When the request asks to keep the existing image and no placeholder is given, the
        // loading state keeps the painter already shown.
        RequestDetails(keep, painter).onStart(null)
        assertSame(shown, (painter.state as AsyncImagePainter.State.Loading).painter)
        RequestDetails(ImageRequest(context), painter).onStart(null)
        // A plain request with no placeholder clears the loading painter to null.
        assertNull(painter.state.painter)
        val placeholder = object : Image { override val width = 4; override val height = 3 }
        RequestDetails(keep, painter).onStart(placeholder)
        // A given placeholder wins even when keeping is requested, and it is wrapped in an
        // ImagePainter.
        assertSame(placeholder, (painter.state.painter as ImagePainter).image)
    }

    @Test
    fun `options fall back from hardware bitmaps and drop rgb565 with transformations`() {
        // This hardware bitmap service refuses hardware bitmaps.
        val refuse = RequestDetails(null, ImmutableHardwareBitmapService(false))
        val request = ImageRequest(context, extras = Extras(mapOf(bitmapConfigKey to Bitmap.Config.HARDWARE, allowRgb565Key to true, transformationsKey to listOf(Any()))))
        val options = refuse.options(request, Size(10, 10))
        // A refused HARDWARE config falls back to ARGB_8888.
        assertEquals(Bitmap.Config.ARGB_8888, options.getExtra(bitmapConfigKey))
        // allowRgb565 was requested, but it is turned off because the request has transformations.
        assertFalse(options.getExtra(allowRgb565Key))
        val plain = ImageRequest(context, extras = Extras(mapOf(bitmapConfigKey to Bitmap.Config.HARDWARE)))
        // A service that allows hardware bitmaps keeps HARDWARE.
        assertEquals(Bitmap.Config.HARDWARE, RequestDetails(null, ImmutableHardwareBitmapService(true)).options(plain, Size(1, 1)).getExtra(bitmapConfigKey))
        val hardware = RequestDetails(null, ImmutableHardwareBitmapService(true)).options(plain, Size(1, 1))
        // updateOptions applies the same fallback to options that were already built.
        assertEquals(Bitmap.Config.ARGB_8888, refuse.updateOptions(hardware).getExtra(bitmapConfigKey))
        assertTrue(RequestDetails.isConfigValidForHardware(plain, Bitmap.Config.HARDWARE))
    }

    @Test
    fun `options keep the request's own disk cache key`() {
        // The disk cache key set on the request passes unchanged into the options.
        assertEquals("key", RequestDetails(null, ImmutableHardwareBitmapService(true)).options(ImageRequest(context, diskCacheKey = "key"), Size(1, 1)).diskCacheKey)
    }

    @Test
    fun `the lifecycle is found by unwrapping the request's context`() {
        // A context wrapper that is also a lifecycle owner.
        val owner = object : ContextWrapper(context), LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        // The search unwraps ContextWrapper layers until it reaches the owner, then returns that
        // owner's lifecycle.
        assertSame(owner.lifecycle, RequestDetails.findLifecycle(ImageRequest(ContextWrapper(owner))))
        // The application context is neither an owner nor a wrapper around one, so no lifecycle is
        // found.
        assertNull(RequestDetails.findLifecycle(ImageRequest(context)))
    }
}
