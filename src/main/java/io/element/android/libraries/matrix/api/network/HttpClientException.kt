/*
 * An exception for an HTTP client failure that keeps the message and the underlying cause.
 */
package io.element.android.libraries.matrix.api.network

public class HttpClientException(message: String, cause: Throwable) : Exception(message, cause)
