// Stand-in for MapLibre Compose's log record (its newer internals are not served): the fields that the
// platform logger reads.
package org.maplibre.compose.logging

class MapLogLevel(val severity: Int)

class MapLogRecord(
    val level: MapLogLevel,
    val message: String,
    val category: String? = null,
    val throwable: Throwable? = null,
)
