package io.element.android.call.impl.rtc

/**
 * The call's media session; the local member id is the one this device joined with.
 */
class RustMatrixRtcMediaSession(
    val localMemberId: String,
)
