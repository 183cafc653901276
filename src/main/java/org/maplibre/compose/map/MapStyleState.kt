package org.maplibre.compose.map

import org.maplibre.compose.style.BaseStyle

/** The style state of a map: the base style it shows. */
class MapStyleState(val base: BaseStyle) {
    override fun toString() = "MapStyleState(base=$base)"
}
