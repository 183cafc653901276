// Stand-in for MapLibre Compose's camera animations: an ease or a fly, each with a cubic-bezier easing.
package org.maplibre.compose.camera

import kotlin.time.Duration

sealed class CameraAnimation {
    abstract val easing: Easing

    class Easing(val x1: Double, val y1: Double, val x2: Double, val y2: Double)

    class Ease(val duration: Duration, override val easing: Easing) : CameraAnimation()

    class Fly(val duration: Duration?, val speed: Double?, val minZoom: Double?, override val easing: Easing) :
        CameraAnimation()
}
