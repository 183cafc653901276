package io.element.android.features.preferences.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Built by the app graph; its merged factory builds the bindings its classId names. */
class DefaultCacheService {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        constructor(classId: Int) : this(classId, arrayOf<Provider<*>?>())

        override fun invoke(): Any {
            return when (classId) {
                0 -> DefaultCacheService()
                1 -> DefaultPreferencesEntryPoint()
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
