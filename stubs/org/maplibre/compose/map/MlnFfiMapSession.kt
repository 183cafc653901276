// Stand-in for MapLibre Native's map session (native, not available here): a camera transition moves
// the camera to the update's target at once and then reports the end.
package org.maplibre.compose.map

import org.maplibre.compose.camera.CameraAnimation
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraUpdate
import org.maplibre.compose.camera.internal.CameraCommandGuard
import org.maplibre.nativeffi.camera.AnimationOptions

class MlnFfiMapSession(var cameraPosition: CameraPosition) {
    var transitionOptions: AnimationOptions? = null
        private set

    suspend fun startTransitionAwaitingRelease(options: AnimationOptions, guard: CameraCommandGuard, callback: AnimationCallback) {
        check(guard.session === this) { "The guard belongs to another session" }
        transitionOptions = options
        cameraPosition = callback.update.target
        callback.onFinished?.invoke()
    }
}

class AnimationCallback(val onFinished: (() -> Unit)?, val update: CameraUpdate, val animation: CameraAnimation)

fun animationCallback(onFinished: (() -> Unit)?, update: CameraUpdate, animation: CameraAnimation) =
    AnimationCallback(onFinished, update, animation)
