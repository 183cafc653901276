/*
 * Enumerates the four identity states that crypto identities can take.
 */
package uniffi.matrix_sdk_crypto

enum class IdentityState {
    VERIFIED,
    PINNED,
    PIN_VIOLATION,
    VERIFICATION_VIOLATION,
}
