package androidx.compose.runtime.internal

import dev.zacsweers.metro.Provider

/**
 * The app's R8-merged factory that the shrinker filed as Compose's RememberEventDispatcher, under a free name
 * so that Compose's own class stays usable. It keeps the eleven providers the call screen presenter is built from.
 */
class RememberEventDispatcherHolder(vararg val providers: Provider<*>)
