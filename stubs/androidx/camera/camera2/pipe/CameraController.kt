// Stand-in for CameraX camera-pipe's camera id, camera error code and controller states (camera-camera2-pipe is
// served only as an AAR).
package androidx.camera.camera2.pipe

@JvmInline
value class CameraId(val value: String)

@JvmInline
value class CameraError(val value: Int)

interface CameraController {
    enum class ControllerState { OFF, DISCONNECTED, ERROR }
}
