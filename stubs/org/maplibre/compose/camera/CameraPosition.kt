// Stand-in for MapLibre Compose's camera position (the newer maplibre-compose is not served).
package org.maplibre.compose.camera

data class CameraPosition(val latitude: Double = 0.0, val longitude: Double = 0.0, val zoom: Double = 0.0)
