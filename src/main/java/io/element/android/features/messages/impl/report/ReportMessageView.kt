/*
 * Renders the report screen, showing the given reason with one Back action that runs onBackClick.
 */
package io.element.android.features.messages.impl.report

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

/**
 * The reason text the report screen shows.
 */
class ReportMessageState(val reason: String)

fun ReportMessageView(state: ReportMessageState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 12), modifier, "Report content", state.reason, "Back" to onBackClick)
