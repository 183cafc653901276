/*
 * Implements a Flow whose collect picks one of several behaviours by an integer id, reading two
 * untyped fields as the upstream and an extra argument. Case 0 re-collects a catching upstream
 * while a predicate allows it. Most other cases collect their upstream through a wrapping
 * collector built from the downstream collector and the extra argument. Cases 6 and 7 combine an
 * array of flows instead. The fields are cast only when collect runs, so a mismatched id and field
 * type fails there with a ClassCastException, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow

import android.content.Context
import androidx.compose.runtime.MutableState
import io.element.android.appnav.room.`RoomFlowNode$subscribeToRoomInfoFlow_UILmRhc$$inlined$filter$1$2`
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.libraries.push.impl.store.PushHistoryItemsCollector
import io.element.android.libraries.troubleshoot.impl.history.ShowOnlyErrorsCollector
import io.sentry.SamplingContext
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.internal.combineInternal

// One class backs several unrelated flows; the class id picks which one an instance is.
class RetryWhenUnsafeFlow(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `$this_retryWhen$inlined`: Any?,
    @JvmField val `$predicate$inlined`: Any?
) : Flow<Any?> {

    /**
     * The casts to suspend function types are unchecked, so a wrong lambda shape surfaces only
     * when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (`$r8$classId`) {
            0 -> {
                val upstream = `$this_retryWhen$inlined` as Flow<Any?>
                val predicate = `$predicate$inlined` as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                var attempt = 0L
                var shallRetry: Boolean
                // Example: the upstream fails twice and then completes. The predicate sees attempt
                // 0 and then 1, and the third collection ends the loop. If the predicate refuses
                // the first failure, that cause is rethrown.
                do {
                    // Reset on every pass so that an upstream completing normally ends the loop.
                    shallRetry = false
                    // A null result means the upstream completed; a non-null one is the failure to
                    // judge.
                    val cause = upstream.catchImpl(collector)
                    if (cause != null) {
                        // The collector is the receiver, so the predicate can emit values
                        // downstream before a retry starts.
                        if (predicate(collector, cause, attempt)) {
                            shallRetry = true
                            // Counts only approved retries, so the first failure is always judged
                            // with attempt 0.
                            attempt++
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            1 -> (`$this_retryWhen$inlined` as Flow<Any?>).collect(
                PushHistoryItemsCollector(
                    collector,
                    `$predicate$inlined` as DefaultPushDataStore,
                    1
                )
            )
            // A shared flow never completes, so this collection never returns normally.
            2 -> (`$this_retryWhen$inlined` as SharedFlowImpl<Any?>).collect(
                `RoomFlowNode$subscribeToRoomInfoFlow_UILmRhc$$inlined$filter$1$2`(
                    collector,
                    `$predicate$inlined` as String,
                    5
                )
            )
            // The upstream is another instance of this class, so its own id decides what it
            // produces.
            3 -> (`$this_retryWhen$inlined` as RetryWhenUnsafeFlow).collect(
                ShowOnlyErrorsCollector(
                    collector,
                    `$predicate$inlined` as MutableState<*>,
                    0
                )
            )
            // Cases 4 and the final branch share one wrapper class and differ only in the extra
            // argument and the trailing number.
            4 -> (`$this_retryWhen$inlined` as Flow<Any?>).collect(
                StartedLazilyCommandCollector(collector, `$predicate$inlined` as SamplingContext, 7)
            )
            5 -> (`$this_retryWhen$inlined` as Flow<Any?>).collect(
                FilterIsInstanceCollector(
                    collector,
                    `$predicate$inlined` as KClass<*>,
                    0
                )
            )
            6 -> {
                val flows = `$this_retryWhen$inlined` as Array<Flow<Any?>>
                // Combines the flows with a null-array factory; case 6 passes a four-argument
                // transform with 4, case 7 a five-argument one with 5.
                collector.combineInternal(
                    flows,
                    ZipNullArrayFactory.INSTANCE as () -> Array<Any?>?,
                    ZipCombine(null, `$predicate$inlined` as Function4<*, *, *, *, *>, 4)
                        as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                )
            }
            7 -> {
                val flows = `$this_retryWhen$inlined` as Array<Flow<Any?>>
                collector.combineInternal(
                    flows,
                    ZipNullArrayFactory.INSTANCE as () -> Array<Any?>?,
                    ZipCombine(null, `$predicate$inlined` as Function5<*, *, *, *, *, *>, 5)
                        as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                )
            }
            else -> (`$this_retryWhen$inlined` as DistinctFlowImpl<Any?>).collect(
                StartedLazilyCommandCollector(collector, `$predicate$inlined` as Context, 10)
            )
        }
    }
}
