/*
 * Maps classId 1, 17 and -2 to the call analytics, the UnifiedPush unregister use case and the
 * enterprise service. Each is built from three providers read in order, and any other id fails
 * with IllegalStateException.
 */
package io.element.android.features.invite.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** The graph names this class only for its merged factory. */
class DefaultDeclineInvite : DeclineInvite {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        /**
         * create() always sets classId to -2, so its json, dispatchers and HTTP client factory
         * feed DefaultEnterpriseService.
         */
        companion object {
            @JvmStatic
            fun create(json: Provider<*>, dispatchers: Provider<*>, httpClientFactory: Provider<*>): MetroFactory = MetroFactory(-2, arrayOf<Provider<*>?>(json, dispatchers, httpClientFactory))
        }
        /**
         * Here classId comes last, after the three providers, unlike in the primary constructor.
         */
        constructor(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, classId: Int) : this(classId, arrayOf<Provider<*>?>(p0, p1, p2))

        override fun invoke(): Any {
            // Entries are nullable; each !! throws NullPointerException if a slot it reads is
            // null.
            val p = providers
            return when (classId) {
                1 -> ElementXCallAnalytics(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                17 -> io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                -2 -> io.element.android.features.enterprise.impl.DefaultEnterpriseService(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
