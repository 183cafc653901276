/*
 * Builds one of several bindings from three providers. classId, fixed at construction, chooses
 * which class invoke() creates. An id that is not listed fails with IllegalStateException.
 */
package io.element.android.features.preferences.impl.labs

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** The graph names this class only for its merged factory. */
class LabsPresenter {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        /**
         * Stores the providers in the order given, so p0 becomes the first constructor argument of
         * the chosen binding.
         */
        constructor(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, classId: Int) : this(classId, arrayOf<Provider<*>?>(p0, p1, p2))

        /**
         * Every call asks each provider again, in index order 0, 1, 2. The new instance is built
         * from those results.
         */
        override fun invoke(): Any {
            // A null slot in the array makes the matching !! below throw NullPointerException when
            // invoke() runs.
            val p = providers
            // Branch order has no effect here because each case is a distinct constant.
            return when (classId) {
                // For example, MetroFactory(a, b, c, 2).invoke() returns SearchHistoryStore(a(),
                // b(), c()).
                2 -> io.element.android.features.home.impl.search.SearchHistoryStore(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                4 -> io.element.android.features.migration.impl.DefaultAppMigrationRunner(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                7 -> io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                12 -> io.element.android.libraries.push.impl.push.BatteryOptimizationPresenter(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                10 -> io.element.android.libraries.permissions.impl.localnetwork.DefaultLocalNetworkPermissionAdvisor(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                -1 -> io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }

        /**
         * In the shown code, create is the only path to classId -1. It keeps its three providers
         * in the order they are passed, so invoke() builds the rageshake preferences presenter
         * from them.
         */
        companion object {
            /** Keeps the providers of the rageshake preferences presenter. */
            @JvmStatic
            fun create(rageShake: Provider<*>, rageshakeDataStore: Provider<*>, rageshakeFeatureAvailability: Provider<*>): MetroFactory =
                MetroFactory(-1, arrayOf(rageShake, rageshakeDataStore, rageshakeFeatureAvailability))
        }
    }
}
