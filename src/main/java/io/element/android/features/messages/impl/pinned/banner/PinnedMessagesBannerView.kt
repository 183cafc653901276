/*
 * Renders the pinned-message banner row and a view-all button through Plain, each with labelled
 * actions.
 */
package io.element.android.features.messages.impl.pinned.banner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

sealed interface PinnedMessagesBannerState {
    /**
     * The banner's visible case, holding the pinned message text to show.
     */
    data class Visible(val text: String) : PinnedMessagesBannerState
}

/**
 * Passes a null modifier; Open runs onClick and All pins runs onViewAllClick.
 */
fun PinnedMessagesBannerRow(state: PinnedMessagesBannerState.Visible, onClick: Function1<*, *>, onViewAllClick: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onClick, onViewAllClick, changed), null, "Pinned message", state.text, "Open" to onClick, "All pins" to onViewAllClick)

/**
 * Takes any banner state and shows no text, only View all.
 */
fun ViewAllButton(state: PinnedMessagesBannerState, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onClick, modifier, changed, 11), modifier, "Pinned messages", null, "View all" to onClick)
