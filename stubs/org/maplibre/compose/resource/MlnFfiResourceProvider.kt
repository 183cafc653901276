// Stand-in for MapLibre Compose's resource provider helpers: bundled resources are read from the class
// path, and a failed read becomes a logged failure response.
package org.maplibre.compose.resource

import org.maplibre.compose.logging.MapLog
import org.maplibre.compose.logging.MapLogLevel
import org.maplibre.compose.logging.MapLogRecord
import org.maplibre.nativeffi.resource.ResourceResponse
import org.maplibre.nativeffi.resource.ResourceResponseStatus

class MlnFfiResourceReadFailure(@JvmField val reason: ResourceResponseStatus, @JvmField val description: String)

class MlnFfiResourceReadException(@JvmField val failure: MlnFfiResourceReadFailure, cause: Throwable? = null) :
    Exception(failure.description, cause)

fun readPlatformResourceBytes(path: String): ByteArray {
    val stream = MlnFfiResourceReadFailure::class.java.classLoader.getResourceAsStream(path.removePrefix("/"))
        ?: throw MlnFfiResourceReadException(MlnFfiResourceReadFailure(ResourceResponseStatus.NOT_FOUND, "No resource at $path"))
    return try {
        stream.use { it.readBytes() }
    } catch (e: java.io.IOException) {
        throw MlnFfiResourceReadException(MlnFfiResourceReadFailure(ResourceResponseStatus.ERROR, "Cannot read $path"), e)
    }
}

@JvmName("failure_s6y2aUA")
fun failure(
    path: String,
    url: String,
    reason: ResourceResponseStatus,
    description: String,
    cause: Throwable?,
    log: MapLog,
): ResourceResponse {
    log.log(MapLogRecord(MapLogLevel(30), "$description ($url -> $path)", "resource", cause))
    return ResourceResponse(reason).apply { errorMessage = description }
}
