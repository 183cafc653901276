package com.freeletics.flowredux.sideeffects

import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerPlayer.InternalState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Shrinker-merged mapNotNull flow: passes on the upstream's values once one is loaded. */
class `OnAction$asSubAction$$inlined$mapNotNull$1`(val classId: Int, private val upstream: Flow<*>, val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { value ->
        if (value != null && value != InternalState.NotLoaded) collector.emit(value)
    }
}
