package org.maplibre.compose.map

/**
 * The app's notification broadcast receiver handler, which the shrinker filed as MapLibre's MapStyleState; under
 * a free name so that the map's own class stays usable. It keeps the collaborators the handler works with.
 */
class MapStyleStateHolder(vararg val parts: Any?)
