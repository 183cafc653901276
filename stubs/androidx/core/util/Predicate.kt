// Stand-in for androidx.core's Predicate (androidx.core is served only as an AAR).
package androidx.core.util

fun interface Predicate<T> {
    fun test(t: T): Boolean
}
