/*
 * Whether a media tile shows a person or a screen share.
 */
package io.element.android.call.api.rtc

enum class MatrixRtcTileKind {
    PERSON,
    SCREEN_SHARE,
}
