/*
 * Starts a camera transition from a compose camera animation. It copies the animation's easing
 * curve and its kind-specific settings into bridge options, builds a callback for the update, and
 * hands both to this guard's session.
 */
package org.maplibre.compose.map

import org.maplibre.compose.camera.CameraAnimation
import org.maplibre.compose.camera.CameraUpdate
import org.maplibre.compose.camera.internal.CameraCommandGuard
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.camera.UnitBezier

/**
 * Translates a compose-level [CameraAnimation] into a bridge [AnimationOptions] and starts
 * the transition on the map session under this guard.
 */
internal suspend fun CameraCommandGuard.animateCameraTransition(
    update: CameraUpdate,
    animation: CameraAnimation,
) {
    val options = AnimationOptions()
    options.easing =
        UnitBezier(
            animation.easing.x1,
            animation.easing.y1,
            animation.easing.x2,
            animation.easing.y2,
        )
    // An ease animation always has a duration. A fly animation's duration may be null, and it also
    // sets velocity from speed and a minimum zoom.
    when (animation) {
        is CameraAnimation.Ease -> options.durationMs =
            animation.duration.inWholeMilliseconds.toDouble()
        is CameraAnimation.Fly -> {
            options.durationMs = animation.duration?.inWholeMilliseconds?.toDouble()
            options.velocity = animation.speed
            options.minZoom = animation.minZoom
        }
    }
    val callback = animationCallback(null, update, animation)
    // Throws NullPointerException if this guard holds no session.
    session!!.startTransitionAwaitingRelease(
        options,
        guard = this,
        callback = callback,
    )
}
