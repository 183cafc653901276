package io.element.android.libraries.matrix.impl.util

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.gallarel.rustcomponents.sdk.TaskHandle

/** A flow fed by an SDK listener that [block] registers; closing the flow cancels the SDK task. */
internal fun <T> mxCallbackFlow(block: suspend ProducerScope<T>.() -> TaskHandle?): Flow<T> = callbackFlow {
    val taskHandle = block()
    awaitClose { taskHandle?.cancel() }
}
