package io.element.android.libraries.matrix.api.encryption.identity

import io.element.android.libraries.matrix.api.core.UserId

/** How far a user's cryptographic identity is trusted. */
enum class IdentityState { Verified, Pinned, PinViolation, VerificationViolation }

/** A user's identity state, as it changed. */
data class IdentityStateChange(val userId: UserId, val identityState: IdentityState)
