package androidx.collection.internal

/**
 * The app's R8-merged holder that the shrinker filed as androidx.collection's Lock, under a free name so that
 * the library's own class stays usable. classId 23 stands for the QR-code confirmation node's factory.
 */
class LockHolder(val classId: Int)
