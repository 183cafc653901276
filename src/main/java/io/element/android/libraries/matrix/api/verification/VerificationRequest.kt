package io.element.android.libraries.matrix.api.verification

/** A request to verify a session or a user. */
sealed interface VerificationRequest {
    data class Outgoing(val userId: String) : VerificationRequest
}
