package io.element.android.services.appnavstate.impl

import dev.zacsweers.metro.internal.Factory

/** Built by the app graph; its merged factory builds the bindings its classId names. */
class DefaultActiveRoomsHolder {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds; none of them takes a provider. */
    class MetroFactory(val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DefaultActiveRoomsHolder()
            1 -> DefaultBuildVersionSdkIntProvider()
            2 -> io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock()
            else -> throw IllegalStateException("No binding for classId $classId")
        }
    }
}
