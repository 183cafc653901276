// Stand-in for MapLibre Compose's debug formatter: Name(key=value, ...).
package org.maplibre.compose.map

internal fun formatToString(name: String, vararg fields: Pair<String, Any?>): String =
    fields.joinToString(prefix = "$name(", postfix = ")") { (key, value) -> "$key=$value" }
