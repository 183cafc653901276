package org.maplibre.compose.map

/**
 * The app's notification broadcast receiver handler, which the shrinker filed as MapLibre's MapStyleState; under
 * a free name so that the map's own class stays usable. It keeps the collaborators the handler works with,
 * or, through create, the providers of the show-location or attachments-preview presenter.
 */
class MapStyleStateHolder(vararg val parts: Any?) {
    companion object {
        @JvmStatic
        fun create(vararg parts: Any?): MapStyleStateHolder = MapStyleStateHolder(*parts)
    }
}
