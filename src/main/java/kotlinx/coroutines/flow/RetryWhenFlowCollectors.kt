package kotlinx.coroutines.flow

import kotlin.reflect.KClass

// The collectors and the combine transform that RetryWhenUnsafeFlow builds, under free names beside the library's own.

/** Hands each value on to [downstream]; [extra] is what the flow was built with. */
class StartedLazilyCommandCollector(private val downstream: FlowCollector<Any?>, val extra: Any?, val id: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

/** Hands on only the values that are instances of [kClass]. */
class FilterIsInstanceCollector(private val downstream: FlowCollector<Any?>, private val kClass: KClass<*>, val id: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kClass.isInstance(value)) downstream.emit(value)
    }
}

/** No array of its own: the combine hands its latest values to the transform directly. */
object ZipNullArrayFactory {
    @JvmField val INSTANCE: () -> Array<Any?>? = { null }
}

/** Combine's transform: calls [transform] (a suspend function, [arity] counting its continuation) with the latest values and emits its result. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ZipCombine(continuation: Any?, transform: Function<*>, arity: Int): suspend FlowCollector<Any?>.(Array<Any?>) -> Unit = { values ->
    emit(
        if (arity == 4) (transform as suspend (Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2])
        else (transform as suspend (Any?, Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2], values[3])
    )
}
