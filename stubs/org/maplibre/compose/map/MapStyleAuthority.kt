// Stand-in for MapLibre Compose's style authority: the style state of one map.
package org.maplibre.compose.map

import org.maplibre.compose.style.BaseStyle

class MapStyleAuthority(lifecycle: MapLifecycleAuthority, runtime: MapRuntime, base: BaseStyle) {
    val style = MapStyleState(base)
}
