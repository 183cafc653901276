// Stand-in for MapLibre Compose's base style: the style document's URI.
package org.maplibre.compose.style

data class BaseStyle(val uri: String)
