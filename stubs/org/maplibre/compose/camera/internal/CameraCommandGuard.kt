// Stand-in for MapLibre Compose's camera command guard: camera commands on one attached map session.
package org.maplibre.compose.camera.internal

import org.maplibre.compose.map.MlnFfiMapSession

class CameraCommandGuard(val session: MlnFfiMapSession?)
