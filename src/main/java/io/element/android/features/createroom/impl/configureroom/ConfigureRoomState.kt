/*
 * Holds the callback that receives the configure-room screen's events.
 */
package io.element.android.features.createroom.impl.configureroom

data class ConfigureRoomState(
    val eventSink: (ConfigureRoomEvent) -> Unit,
)
