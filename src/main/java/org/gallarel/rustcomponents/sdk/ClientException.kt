package org.gallarel.rustcomponents.sdk

/** A failed call of the SDK client: a generic failure, or an error answer of the Matrix API. */
sealed class ClientException(message: String) : Exception(message) {
    class Generic(val msg: String, val details: String?) : ClientException(msg)

    class MatrixApi(val kind: ErrorKind, val code: String, val msg: String, val details: String?) : ClientException(msg)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ClientException> {
        override fun lift(error_buf: RustBuffer.ByValue): ClientException = FfiConverterTypeClientError.lift(error_buf)
    }
}
