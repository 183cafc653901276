package io.element.android.features.signedout.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Built by the app graph; its merged factory builds the bindings its classId names. */
class DefaultSignedOutEntryPoint {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        constructor() : this(-3, arrayOf<Provider<*>?>())

        override fun invoke(): Any {
            return when (classId) {
                -3 -> DefaultSignedOutEntryPoint()
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
