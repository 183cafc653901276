@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE")

package io.element.android.libraries.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.foundation.lazy.LazyListState

/** The runtime's rememberComposableLambda in its compiled form: the lambda is kept across recompositions and given the new block. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambdaImpl {
    var lambda = composer.rememberedValue()
    if (lambda === Composer.Empty) lambda = ComposableLambdaImpl(key, tracked, block).also { composer.updateRememberedValue(it) }
    return (lambda as ComposableLambdaImpl).also { it.update(block) }
}

private val rememberState: @Composable () -> LazyListState = { androidx.compose.foundation.lazy.rememberLazyListState() }

/** Foundation's rememberLazyListState() in its compiled form. */
fun rememberLazyListState(composer: Composer): LazyListState = (rememberState as Any as (Composer, Int) -> LazyListState)(composer, 0)
