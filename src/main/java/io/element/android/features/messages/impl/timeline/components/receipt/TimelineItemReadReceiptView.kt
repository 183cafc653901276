package io.element.android.features.messages.impl.timeline.components.receipt

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/** The row of read receipts under an event; [content] draws the receipts. */
fun ReadReceiptsRow(modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(modifier, content, changed), modifier, "Read by", null, content = content)
