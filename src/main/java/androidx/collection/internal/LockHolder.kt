package androidx.collection.internal

import dev.zacsweers.metro.Provider

/**
 * The app's R8-merged holder that the shrinker filed as androidx.collection's Lock, under a free name so that
 * the library's own class stays usable. classId 22 and 23 stand for the QR-code confirmation node's factory;
 * through create it keeps the providers it is given.
 */
class LockHolder(val classId: Int, vararg val providers: Provider<*>) {
    companion object {
        @JvmStatic
        fun create(vararg providers: Provider<*>): LockHolder = LockHolder(-1, *providers)
    }
}
