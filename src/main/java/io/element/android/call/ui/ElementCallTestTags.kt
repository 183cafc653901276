/*
 * Builds test tags for the developer options from enum values, so each option of a choice list
 * gets its own tag.
 */
package io.element.android.call.ui

import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcVideoCodec

/** The test tags of the call screen's developer options. */
object ElementCallTestTags {
    /**
     * The lowercased enum name is appended, so MSC4143 gives
     * element_call_developer_options_membership_format_msc4143.
     */
    fun developerOptionsMembershipFormat(format: MatrixRtcMembershipFormat) = "element_call_developer_options_membership_format_${format.name.lowercase()}"

    /**
     * AUTO gives element_call_developer_options_video_codec_auto; functions of this shape fit the
     * testTag parameter of ElementCallSettingsChoices.
     */
    fun developerOptionsVideoCodec(codec: MatrixRtcVideoCodec) = "element_call_developer_options_video_codec_${codec.name.lowercase()}"
}
