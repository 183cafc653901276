package io.element.android.features.call.impl.ui

import androidx.compose.runtime.MutableState
import io.element.android.features.call.impl.pip.PictureInPictureEvents
import io.element.android.features.call.impl.pip.PictureInPictureState

/**
 * Back on the call screen: the call goes on in picture-in-picture where it can, else [leaving]
 * is set to [leave], which asks whether to leave the call.
 */
@Suppress("UNCHECKED_CAST")
fun handleBack(pipState: PictureInPictureState, leaving: MutableState<*>, leave: Boolean) {
    if (pipState.supportPip) {
        pipState.eventSink(PictureInPictureEvents.EnterPictureInPicture)
    } else {
        (leaving as MutableState<Boolean>).value = leave
    }
}
