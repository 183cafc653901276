// Stand-in for MapLibre Compose's main-thread guard: work that needs no dispatch on the main dispatcher
// is on the main thread.
package org.maplibre.compose.map

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class MainThreadGuard(private val mainDispatcher: CoroutineDispatcher) {
    fun requireMain() = check(!mainDispatcher.isDispatchNeeded(EmptyCoroutineContext)) { "Must be called on the main thread" }
}
