/*
 * Invokes HeroSpotlightLambda4 through its several constructors and checks each effect. The
 * effects are writing a state, emitting to a flow, opening a browser intent from an Activity, and
 * deciding whether a voice player counts as active.
 */
package io.element.android.call.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerPlayer
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeroSpotlightLambda4Test {
    @Test
    fun stateAndFlowCallbacks() {
        val state = mutableStateOf(false)
        HeroSpotlightLambda4(true, state, 0)()
        assertEquals(true, state.value)
        // With replay 2, both emissions would be kept, so a cache of one shows that exactly one of
        // the two calls below emits.
        val flow = MutableSharedFlow<Unit>(replay = 2)
        HeroSpotlightLambda4(false, flow, 1)()
        HeroSpotlightLambda4(true, flow, 1)()
        assertEquals(1, flow.replayCache.size)
    }

    @Test
    fun cookiePolicyOpensInACustomTab() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        HeroSpotlightLambda4(AnalyticsOptInNode(), activity, true)()
        // Robolectric records the started intent instead of launching it. The color scheme extra
        // is read with a default of 0, so a missing extra fails the check.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://vendor.example/cookie-policy", intent.dataString)
        assertEquals(2, intent.getIntExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", 0))
    }

    @Test
    fun playerIsActiveUnlessStoppedOrFlagged() {
        val playing = VoiceMessageComposerPlayer.State(VoiceMessageComposerPlayer.PlayState.Playing)
        // The player counts as active only when playing and the flag is false; a stopped player or
        // a true flag gives false.
        assertEquals(true, HeroSpotlightLambda4(playing, false)())
        assertEquals(false, HeroSpotlightLambda4(playing, true)())
        assertEquals(false, HeroSpotlightLambda4(VoiceMessageComposerPlayer.State(VoiceMessageComposerPlayer.PlayState.Stopped), false)())
    }
}
