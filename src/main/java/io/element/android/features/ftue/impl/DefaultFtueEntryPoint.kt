package io.element.android.features.ftue.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** The graph names this class only for its merged factory. */
class DefaultFtueEntryPoint {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        constructor(classId: Int) : this(classId, arrayOf<Provider<*>?>())

        override fun invoke(): Any {
            return when (classId) {
                1 -> DefaultSessionVerificationEntryPoint()
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
