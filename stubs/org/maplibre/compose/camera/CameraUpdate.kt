// Stand-in for MapLibre Compose's camera update: the position the camera moves to.
package org.maplibre.compose.camera

class CameraUpdate(val target: CameraPosition)
