// Stand-in for CameraX camera-pipe's Camera2 layer (camera-camera2-pipe is served only as an AAR; there is no camera
// device here): camera states, a capture session's state, the availability monitor's listeners and the controller.
package androidx.camera.camera2.pipe.compat

import androidx.camera.camera2.pipe.CameraController.ControllerState
import androidx.camera.camera2.pipe.CameraError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

sealed class CameraState
class CameraStateOpen(val cameraDevice: Any) : CameraState()
data object CameraStateClosing : CameraState()
class CameraStateClosed(val cameraErrorCode: CameraError?) : CameraState()

class `Camera2CameraAvailabilityMonitor$startMonitoring$2`(val listeners: List<CompletableDeferred<Unit>>)

class CaptureSessionState(val scope: CoroutineScope) {
    enum class State { PENDING, CREATING, CLOSING, CLOSED }

    val lock = Any()
    var state = State.PENDING
    var _cameraDevice: Any? = null

    fun tryCreateCaptureSession() = synchronized(lock) { if (state == State.PENDING && _cameraDevice != null) state = State.CREATING }

    fun shutdown() = synchronized(lock) {
        state = State.CLOSED
        _cameraDevice = null
    }
}

class SurfaceTracker {
    val surfaces = mutableMapOf<Int, Any>()

    fun unregisterAllSurfaces() = surfaces.clear()
}

class Camera2CameraController {
    val lock = Any()
    var isClosed = false
    var lastCameraError: CameraError? = null
    var controllerState = ControllerState.OFF
    val surfaceTracker = SurfaceTracker()

    // With no camera device to reopen, a restart does nothing.
    fun tryRestart() {}
}
