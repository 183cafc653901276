// Stand-in for MapLibre Compose's map lifecycle authority: the close request, main-thread work, and the
// close of a map on the main thread.
package org.maplibre.compose.map

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapLifecycleAuthority(
    private val map: MapState,
    private val scope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val mainThread: MainThreadGuard,
) {
    val closeRequested = AtomicBoolean(false)

    fun requireMain() = mainThread.requireMain()

    fun postToMain(block: () -> Unit) {
        scope.launch(mainDispatcher) { block() }
    }

    /** Detaches the map's session and marks the map closed. */
    fun closeOnMain() {
        requireMain()
        map.attachmentAuthority.current = null
        map.attachmentAuthority.closed.value = true
    }
}
