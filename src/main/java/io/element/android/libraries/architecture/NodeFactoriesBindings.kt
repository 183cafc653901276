package io.element.android.libraries.architecture

import kotlin.reflect.KClass

/** A graph that gives the factories of its navigation nodes, keyed by node class. */
interface NodeFactoriesBindings {
    fun nodeFactories(): Map<out KClass<*>, Any?>
}
