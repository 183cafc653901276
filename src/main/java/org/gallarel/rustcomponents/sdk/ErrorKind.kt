package org.gallarel.rustcomponents.sdk

/** The kind of a Matrix API error. */
sealed class ErrorKind {
    data class LimitExceeded(val retryAfterMs: ULong?) : ErrorKind()

    data class Custom(val errcode: String) : ErrorKind()
}
