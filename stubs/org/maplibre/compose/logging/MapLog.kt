// Stand-in for MapLibre Compose's map logger: hands each record to the platform log.
package org.maplibre.compose.logging

class MapLog {
    fun log(record: MapLogRecord) = org.maplibre.compose.logging.log(record)
}
