/*
 * Screen state holding only the sink that receives DeclineAndBlockEvent values.
 */
package io.element.android.features.invite.impl.declineandblock

data class DeclineAndBlockState(
    val eventSink: (DeclineAndBlockEvent) -> Unit,
)
