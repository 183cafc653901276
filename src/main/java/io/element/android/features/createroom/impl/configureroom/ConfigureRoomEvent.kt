/*
 * Lists the configure-room screen's events; CreateRoom is the only one.
 */
package io.element.android.features.createroom.impl.configureroom

sealed interface ConfigureRoomEvent {
    data object CreateRoom : ConfigureRoomEvent
}
