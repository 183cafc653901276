// App views in the host class the shrinker put them in (under Room's name).
package androidx.room.util

import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.features.messages.impl.crypto.identity.IdentityChangeState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.messages.impl.timeline.components.customreaction.CustomReactionState
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer

/**
 * Holds two view functions that take the composer and change flags as explicit arguments and
 * forward them to Plain.
 */
object TableInfoKt {
    /**
     * The renderer fills RootViewLambda's otherAction slot, and the detail is state.selectedEmoji.
     * No labelled pair is passed, so onSelectEmoji reaches Plain only inside the lambda object.
     */
    fun CustomReactionBottomSheet(state: CustomReactionState, onSelectEmoji: Function2<*, *, *>, renderer: DefaultEmojiPickerRenderer, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onSelectEmoji, otherAction = renderer, modifier = modifier, changedFlags = changed, id = 24), modifier, "Reactions", state.selectedEmoji)

    /**
     * ContentLambda gets a trailing 9 and the detail is the user name. onLinkClick is passed only
     * inside the lambda, never as a labelled pair.
     */
    @JvmStatic
    fun IdentityChangeStateView(state: IdentityChangeState, onLinkClick: Function2<*, *, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ContentLambda(state, onLinkClick, modifier, changed, 9), modifier, "Identity reset", state.userName)
}
