package androidx.room.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.scan

/**
 * Shrinker-merged flow: built from two flows and a transform it combines their latest values;
 * built from an initial value, a flow and a transform it folds the flow's values, starting there.
 */
@Suppress("UNCHECKED_CAST")
class `FlowUtil$createFlow$$inlined$map$1` private constructor(private val flow: Flow<Any?>) : Flow<Any?> {
    constructor(first: Flow<*>, second: Flow<*>, transform: suspend (Any?, Any?) -> Any?, classId: Int) :
        this(combine(first, second) { a, b -> transform(a, b) })

    constructor(initial: Any?, upstream: Flow<*>, operation: suspend (Any?, Any?) -> Any?) :
        this((upstream as Flow<Any?>).scan(initial) { acc, value -> operation(acc, value) })

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
