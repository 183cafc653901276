// Stand-in for MapLibre Native's camera animation options.
package org.maplibre.nativeffi.camera

class AnimationOptions {
    var easing: UnitBezier? = null
    var durationMs: Double? = null
    var velocity: Double? = null
    var minZoom: Double? = null
}
