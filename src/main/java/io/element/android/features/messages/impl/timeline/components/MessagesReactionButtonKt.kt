/*
 * Renders a reaction button whose text serves as both its label and its single action, plus a
 * text-only content. TextContent takes a nullable composer but asserts it with !!, so a null
 * composer throws.
 */
package io.element.android.features.messages.impl.timeline.components

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain

object MessagesReactionButtonKt {
    /**
     * Tapping the action labelled with the content text runs onClick; onLongClick reaches only the
     * restart lambda.
     */
    fun MessagesReactionButton(onClick: Function0<*>, onLongClick: Function0<*>, content: MessagesReactionsButtonContent, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(onClick, onLongClick, content, modifier, changed), modifier, "Reaction", content.text, content.text to onClick)

    /** A reaction button's text content. */
    fun TextContent(text: String, composer: Composer?, changed: Int) =
        io.element.android.libraries.designsystem.components.PlainView(composer!!, text, restart = io.element.android.call.ui.CallTileStatsLambda1(text, changed, 14))
}
