package androidx.core.os

import dev.zacsweers.metro.Provider

/**
 * The app's R8-merged static factory method that the shrinker filed as a top-level function of androidx.core.os:
 * it keeps the providers the timeline presenter is built from.
 */
fun create(vararg providers: Provider<*>): List<Provider<*>> = providers.toList()
