/*
 * The only event of the decline-and-block screen: Decline.
 */
package io.element.android.features.invite.impl.declineandblock

sealed interface DeclineAndBlockEvent {
    data object Decline : DeclineAndBlockEvent
}
