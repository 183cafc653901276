// Stand-in for the native MatrixRTC call engine's bindings (the engine can't be had here): only what
// the app's backend uses.
package org.gallarel.rtc

sealed class FfiBackendException(message: String) : Exception(message) {
    /** A failed request: the Matrix error code, HTTP status and retry delay when known, and whether retrying is pointless. */
    class Failed(
        val errcode: String?,
        val httpStatus: Int?,
        val retryAfterMs: ULong?,
        val fatal: Boolean,
        val reason: String,
        val details: String?,
    ) : FfiBackendException(reason)
}
