// Stand-in for MapLibre Native's resource response: a status, the bytes served, or an error message.
package org.maplibre.nativeffi.resource

enum class ResourceResponseStatus { OK, NOT_FOUND, ERROR }

class ResourceResponse(@JvmField val status: ResourceResponseStatus) {
    @JvmField var responseBytes: ByteArray? = null
    @JvmField var errorMessage: String? = null
}
