package io.element.android.libraries.matrix.impl.verification

/** The session verification service; also the delegate that the SDK's verification controller reports to. */
class RustSessionVerificationService
