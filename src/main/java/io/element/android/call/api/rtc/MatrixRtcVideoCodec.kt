/*
 * The video codec choices for a call: AUTO plus four named codecs.
 */
package io.element.android.call.api.rtc

enum class MatrixRtcVideoCodec {
    AUTO,
    VP8,
    VP9,
    H264,
    AV1,
}
