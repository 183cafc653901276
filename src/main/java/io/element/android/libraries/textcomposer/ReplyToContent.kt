/*
 * Each of the four reply-to states renders one fixed message through PlainView. They differ only
 * in that text and in the number, 9 to 12, passed with modifier and changed to CallTileLambda8.
 */
package io.element.android.libraries.textcomposer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallTileLambda8
import io.element.android.libraries.designsystem.components.PlainView

// The reply-to block's states, in their compiled form.
fun ReplyToErrorContent(modifier: Modifier, composer: Composer, changed: Int) =
    PlainView(composer, "Unable to load message", modifier = modifier, restart = CallTileLambda8(modifier, changed, 9))

/**
 * Has the same call shape as the error state; only the text and the number 10 change.
 */
fun ReplyToLoadingContent(modifier: Modifier, composer: Composer, changed: Int) =
    PlainView(composer, "Loading message…", modifier = modifier, restart = CallTileLambda8(modifier, changed, 10))

/**
 * Uses number 11, so no two of the four functions share a number.
 */
fun ReplyToNotFoundContent(modifier: Modifier, composer: Composer, changed: Int) =
    PlainView(composer, "Message not found", modifier = modifier, restart = CallTileLambda8(modifier, changed, 11))

/**
 * Number 12 closes the 9 to 12 run used by this file's states.
 */
fun ReplyToInvalidContent(modifier: Modifier, composer: Composer, changed: Int) =
    PlainView(composer, "Unsupported message", modifier = modifier, restart = CallTileLambda8(modifier, changed, 12))
