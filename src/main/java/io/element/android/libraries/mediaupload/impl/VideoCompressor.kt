/*
 * Declares the video compressor, which keeps none of its context argument, and a shared factory
 * that maps an integer classId to one of several bindings. Both constructors wrap their providers
 * in an array. Calling invoke reads the slots the chosen branch needs, asks those providers for
 * their values and builds a new object each call.
 */
package io.element.android.libraries.mediaupload.impl

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Built by the app graph; its merged factory builds the bindings its classId names. */
class VideoCompressor(context: Any?) {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        /**
         * In this single-provider form, the array has one slot, and every numbered branch from 0
         * to 28 reads only slot 0.
         */
        constructor(p0: Provider<*>, classId: Int) : this(classId, arrayOf<Provider<*>?>(p0))
        /**
         * Fixes classId -1, the only branch that reads slots 1 and 2.
         */
        constructor(context: Provider<*>, buildVersionSdkIntProvider: Provider<*>, notificationBitmapExtra: Provider<*>) : this(-1, arrayOf<Provider<*>?>(context, buildVersionSdkIntProvider, notificationBitmapExtra))

        override fun invoke(): Any {
            val p = providers
            return when (classId) {
                0 -> VideoCompressor(p[0]!!.invoke())
                1 -> io.element.android.libraries.androidutils.toast.AndroidToastHelper(p[0]!!.invoke())
                2 -> io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver(p[0]!!.invoke())
                // Returns the session id of the client the provider yields rather than building a
                // new object; a value of another type fails the cast with ClassCastException.
                3 -> (p[0]!!.invoke() as io.element.android.libraries.matrix.impl.RustMatrixClient).sessionId
                10 -> io.element.android.features.home.impl.search.MessageSearchDataSource(p[0]!!.invoke())
                20 -> androidx.webkit.internal.AssetHelper(p[0]!!.invoke() as Context, '\u0000')
                26 -> io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory(p[0]!!.invoke() as Context)
                27 -> NotificationManagerCompat(p[0]!!.invoke())
                28 -> io.element.android.libraries.push.impl.impl.PushDatabaseImpl(p[0]!!.invoke())
                -1 -> io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
