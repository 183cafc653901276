package io.element.android.services.appnavstate.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Built by the app graph; its merged factory builds the bindings its classId names. */
class DefaultActiveRoomsHolder {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        constructor(classId: Int) : this(classId, arrayOf<Provider<*>?>())

        override fun invoke(): Any {
            val p = providers
            return when (classId) {
                0 -> DefaultActiveRoomsHolder()
                1 -> DefaultBuildVersionSdkIntProvider()
                2 -> io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock()
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
