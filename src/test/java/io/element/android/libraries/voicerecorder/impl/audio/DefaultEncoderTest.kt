/*
 * Checks that DefaultEncoder.MetroFactory, given one provided input and an integer id, builds a
 * different binding for each id from 0 to 9. The first test checks the class name built for each
 * id and looks inside the result for id 6. The second test reads two boolean flows from the id 7
 * result before and after writing the analytics store.
 */
package io.element.android.libraries.voicerecorder.impl.audio

import androidx.datastore.preferences.core.Preferences
import dev.zacsweers.metro.providerOf
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.sentry.SamplingContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBuilderHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultEncoderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val storeFactory = DefaultPreferencesDataStoreFactory(context)

    /**
     * The id chooses which binding is built. The !! asserts a non-null result for every id used
     * here.
     */
    private fun build(input: Any, id: Int): Any = DefaultEncoder.MetroFactory(providerOf(input), id).invoke()!!

    @Test
    fun buildsEachBindingById() {
        // Inputs are indexed by id: ids 5, 6 and 7 take the same store factory, and ids 3 and 9
        // take the application context.
        val inputs = listOf(AudioConfig(), DefaultPushDataStore(null, null, null, null), RetrofitFactory(null, null), context,
            CoroutineScope(Dispatchers.Unconfined), storeFactory, storeFactory, storeFactory, AndroidStringProvider(context.resources), context)
        val names = listOf("FeedbackApi", "FeedbackApi", "FeedbackApi", "AssetHelper", "UnifiedPushRemovedGatewayThrottler",
            "DataStorePushClientSecretStore", "SamplingContext", "RequestBuilderHolder", "DefaultAppErrorStateService", "AssetHelper")
        inputs.forEachIndexed { id, input -> assertEquals("id $id", names[id], build(input, id).javaClass.simpleName) }
        val player = build(storeFactory, 6) as SamplingContext
        // assertSame only holds if the factory returns the same store each time the same name is
        // created. The id 6 result holds that voice player store and the playback speed key.
        assertSame(storeFactory.create("elementx_voice_player"), player.transactionContext)
        assertEquals(Preferences.Key<Int>("playback_speed_index"), player.sampleRand)
    }

    @Test
    fun analyticsStoreReadsTheConsentKeys() = runBlocking {
        val store = build(storeFactory, 7) as RequestBuilderHolder
        // On a fresh store both flows start as false. Writing user_consent as true then turns only
        // the body flow true.
        assertEquals(listOf(false, false), listOf((store.body as Flow<*>).first(), (store.tags as Flow<*>).first()))
        storeFactory.create("vector_analytics").updateData { Preferences(mapOf(Preferences.Key<Boolean>("user_consent") to true)) }
        assertEquals(listOf(true, false), listOf((store.body as Flow<*>).first(), (store.tags as Flow<*>).first()))
    }
}
