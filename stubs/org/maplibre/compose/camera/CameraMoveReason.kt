// Stand-in for MapLibre Compose's camera move reason.
package org.maplibre.compose.camera

enum class CameraMoveReason { None }
