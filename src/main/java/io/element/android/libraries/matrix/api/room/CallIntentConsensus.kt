package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.notification.CallIntent

/** How far the members of a room call agree on its intent (audio or video). */
sealed interface CallIntentConsensus {
    data object None : CallIntentConsensus

    data class Full(val callIntent: CallIntent) : CallIntentConsensus

    data class Partial(val callIntent: CallIntent) : CallIntentConsensus
}
