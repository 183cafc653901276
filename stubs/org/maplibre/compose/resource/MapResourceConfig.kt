// Stand-in for MapLibre Compose's resource configuration.
package org.maplibre.compose.resource

class MapResourceConfig
