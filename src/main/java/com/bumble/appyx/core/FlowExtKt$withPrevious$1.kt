package com.bumble.appyx.core

import kotlin.coroutines.Continuation

/** Shrinker-merged suspend lambda of withPrevious: pairs the two values it is given. */
@Suppress("UNUSED_PARAMETER")
class `FlowExtKt$withPrevious$1`(arity: Int, completion: Continuation<*>?, val classId: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(previous: Any?, current: Any?): Any? = previous to current
}
