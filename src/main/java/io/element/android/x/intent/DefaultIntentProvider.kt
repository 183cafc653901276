package io.element.android.x.intent

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Built by the app graph; its merged factory builds the bindings its classId names. */
class DefaultIntentProvider(context: Any?, intentExtra: Any?) {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        constructor(p0: Provider<*>, classId: Int) : this(classId, arrayOf<Provider<*>?>(p0))
        constructor(context: Provider<*>, intentExtra: Provider<*>) : this(-1, arrayOf<Provider<*>?>(context, intentExtra))

        override fun invoke(): Any {
            val p = providers
            return when (classId) {
                1 -> DefaultFetchPushForegroundServiceManager(p[0]!!.invoke())
                3 -> SessionDatabase(p[0]!!.invoke())
                6 -> WorkManager(p[0]!!.invoke())
                7 -> io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService(p[0]!!.invoke())
                -1 -> DefaultIntentProvider(p[0]!!.invoke(), p[1]!!.invoke())
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
