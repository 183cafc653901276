// Stand-in for MapLibre Native's FFI runtime handle (native, not available here).
package org.maplibre.compose.mlnffi

class MlnFfiRuntime
