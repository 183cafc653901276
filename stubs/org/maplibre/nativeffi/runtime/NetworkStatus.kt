// Stand-in for MapLibre Native FFI's network status: 1 when a default network is present, 2 when none.
package org.maplibre.nativeffi.runtime

@JvmInline
value class NetworkStatus(val value: Int)
