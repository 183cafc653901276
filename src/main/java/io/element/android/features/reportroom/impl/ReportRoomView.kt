/*
 * Defines the report-room state and passes its reason to Plain under "Report room", with a single
 * Back action.
 */
package io.element.android.features.reportroom.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

class ReportRoomState(val reason: String)

/**
 * onBackClick goes both into the lambda and into the Back pair.
 */
fun ReportRoomView(state: ReportRoomState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 29), modifier, "Report room", state.reason, "Back" to onBackClick)
