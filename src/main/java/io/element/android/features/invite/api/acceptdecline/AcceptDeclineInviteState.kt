/*
 * State holding only the sink for AcceptDeclineInviteEvent values.
 */
package io.element.android.features.invite.api.acceptdecline

data class AcceptDeclineInviteState(
    val eventSink: (AcceptDeclineInviteEvent) -> Unit,
)
