// Stand-in for MapLibre Compose's camera input authority: each programmatic camera input gets a grant
// that stays current until a newer input begins.
package org.maplibre.compose.camera.internal

import org.maplibre.compose.map.MapState

class CameraInputAuthority(val map: MapState) {
    private var generation = 0L

    fun beginProgrammatic(): Grant {
        val mine = ++generation
        return Grant { generation == mine }
    }

    fun interface Grant {
        fun isCurrent(): Boolean
    }
}
