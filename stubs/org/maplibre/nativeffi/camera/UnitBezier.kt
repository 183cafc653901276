// Stand-in for MapLibre Native's unit bezier easing.
package org.maplibre.nativeffi.camera

data class UnitBezier(val x1: Double, val y1: Double, val x2: Double, val y2: Double)
