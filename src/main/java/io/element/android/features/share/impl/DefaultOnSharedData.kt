/*
 * Builds several unrelated bindings from one factory type: classId, fixed at construction, picks
 * the class, and invoke() reads its dependencies from the providers on each call.
 */
package io.element.android.features.share.impl

import android.content.SharedPreferences
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** The graph names this class only for its merged factory. */
class DefaultOnSharedData {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        /**
         * Stores p0 and p1 at indices 0 and 1, the slots that every branch of invoke() reads.
         */
        constructor(p0: Provider<*>, p1: Provider<*>, classId: Int) : this(classId, arrayOf<Provider<*>?>(p0, p1))

        /**
         * Nothing is cached: each call invokes the providers and constructs a new object.
         */
        override fun invoke(): Any {
            val p = providers
            // A classId with no branch, for example 5, fails with IllegalStateException rather
            // than returning null.
            return when (classId) {
                // The !! assertions throw NullPointerException if a provider slot is null.
                0 -> ShareDataContext(p[0]!!.invoke(), p[1]!!.invoke())
                3 -> io.element.android.features.home.impl.spaces.HomeSpacesPresenter(p[0]!!.invoke(), p[1]!!.invoke())
                4 -> DefaultSeenInvitesStoreFactory(p[0]!!.invoke(), p[1]!!.invoke())
                6 -> DependencyLicensesProvider(p[0]!!.invoke(), p[1]!!.invoke())
                8 -> io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator(p[0]!!.invoke(), p[1]!!.invoke())
                14 -> DefaultNetworkMonitor(p[0]!!.invoke(), p[1]!!.invoke())
                22 -> MediaFileHelper(p[0]!!.invoke(), p[1]!!.invoke())
                23 -> io.element.android.libraries.mediaupload.impl.ImageCompressor(p[0]!!.invoke(), p[1]!!.invoke())
                24 -> io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory(p[0]!!.invoke(), p[1]!!.invoke())
                25 -> DefaultNotificationDisplayer(p[0]!!.invoke(), p[1]!!.invoke())
                // This branch reads only the second provider and casts its value to
                // SharedPreferences, so any other type fails with ClassCastException.
                29 -> io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore(p[1]!!.invoke() as SharedPreferences)
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
