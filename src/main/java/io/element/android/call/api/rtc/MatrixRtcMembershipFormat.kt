/*
 * The two call membership formats, each named by a spec proposal.
 */
package io.element.android.call.api.rtc

enum class MatrixRtcMembershipFormat {
    MSC4143,
    MSC4354,
}
