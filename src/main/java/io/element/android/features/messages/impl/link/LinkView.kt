package io.element.android.features.messages.impl.link

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain

/** The link the user is about to open. */
class LinkState(val link: String)

// The link dialog, in its compiled form: clicking opens the link.
fun LinkView(state: LinkState, onLinkClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onLinkClick, modifier, changed, 0), modifier, "Open link", state.link, "Open" to onLinkClick)
