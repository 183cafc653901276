package io.element.android.features.poll.api.pollcontent

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallTileLambda0
import io.element.android.libraries.designsystem.components.PlainView

// A poll's question, in its compiled form; an ended poll says so.
fun PollTitleView(title: String, isPollEnded: Boolean, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    PlainView(composer, title, if (isPollEnded) "Ended" else null, modifier, restart = CallTileLambda0(title, isPollEnded, modifier, changed, defaults))
