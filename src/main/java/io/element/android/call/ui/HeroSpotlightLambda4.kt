/*
 * Runs one of five small callbacks picked by classId, each combining the captured Boolean with one
 * other captured value. The secondary constructors fix classId to 3 and 4; the AnalyticsOptInNode
 * passed to the first is not stored.
 */
package io.element.android.call.ui

import android.app.Activity
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.runtime.MutableState
import androidx.core.os.openUrlInChromeCustomTab
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerPlayer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.functions.Function0

/**
 * Runs one of several lambda bodies, selected by [classId].
 */
class HeroSpotlightLambda4(
    value0: Boolean,
    value1: Any?,
    private val classId: Int,
) : Function0<Any?> {
    private val value0 = value0
    private val value1 = value1

    constructor(node: AnalyticsOptInNode, activity: Activity, value0: Boolean) : this(value0, activity, 3)

    constructor(state: VoiceMessageComposerPlayer.State, value0: Boolean) : this(value0, state, 4)

    /**
     * Returns true only while playback is not Stopped and value0 is false.
     */
    private fun isPlayerActive(): Any {
        return (this.value1 as VoiceMessageComposerPlayer.State).playState != VoiceMessageComposerPlayer.PlayState.Stopped &&
            !this.value0
    }

    override fun invoke(): Any {
        return when (this.classId) {
            0 -> {
                (this.value1 as MutableState<Boolean>).value = this.value0
                Unit
            }

            1 -> {
                // An emit happens only when value0 is true; tryEmit does not suspend, and its
                // result is discarded.
                if (this.value0) {
                    (this.value1 as MutableSharedFlow<Unit>).tryEmit(Unit)
                }
                Unit
            }

            2 -> {
                val adapter = this.value1 as AndroidLegacyPlatformTextInputServiceAdapter
                if (this.value0) {
                    // When the adapter has no trigger flow the safe call skips the emit.
                    adapter.stylusHandwritingTrigger?.tryEmit(Unit)
                }
                Unit
            }

            3 -> {
                // The captured Boolean is passed as the custom tab's second argument, together
                // with a fixed policy address.
                openUrlInChromeCustomTab(this.value1 as Activity, this.value0, "https://vendor.example/cookie-policy")
                Unit
            }

            else -> this.isPlayerActive()
        }
    }
}
