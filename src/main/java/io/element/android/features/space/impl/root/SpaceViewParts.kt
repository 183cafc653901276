/*
 * Hands the space screen's topic sheet and its avatar-and-name row to Plain, each with a
 * SpaceViewLambda12 built from the function's own arguments, and keeps a String callback that
 * writes into a MutableState.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.avatar.AvatarData

/** Whether the space's topic is shown in full. */
sealed interface TopicViewerState {
    /**
     * Carries the topic text that TopicViewerBottomSheet passes to Plain as the body.
     */
    data class Shown(val topic: String) : TopicViewerState
}

fun TopicViewerBottomSheet(state: TopicViewerState.Shown, onDismiss: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(state, onDismiss, modifier, changed, 0), modifier, "Topic", state.topic, "Close" to onDismiss)

/**
 * Passes a null body and no button pairs, and avatarData goes only into the SpaceViewLambda12.
 */
fun SpaceAvatarAndNameRow(name: String, avatarData: AvatarData, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(name, avatarData, modifier, changed, 9), modifier, name, null)

/** Merged lambda: id 27 stores a typed password in its state. */
class SpaceViewLambda5(val id: Int, val owner: Any?, val state: MutableState<String>) : Function1<String, Unit> {
    // Replaces the state's value on every call, so the last value wins, and id and owner are not
    // read here.
    override fun invoke(value: String) {
        state.value = value
    }
}
