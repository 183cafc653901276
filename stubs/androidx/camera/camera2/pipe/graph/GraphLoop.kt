// Stand-in for CameraX camera-pipe's graph loop and commands (camera-camera2-pipe is not served): the loop aborts its
// pending capture requests and shuts request processors down in its shutdown scope.
package androidx.camera.camera2.pipe.graph

import kotlinx.coroutines.CoroutineScope

fun interface GraphRequestProcessor {
    fun shutdown()
}

sealed interface GraphCommand {
    data object Capture : GraphCommand
    class RequestProcessor(val requestProcessor: GraphRequestProcessor?) : GraphCommand
}

class GraphLoop(val shutdownScope: CoroutineScope) {
    val pendingRequests = mutableListOf<Any>()

    fun abortRequests(reason: Any?) = pendingRequests.clear()
}
