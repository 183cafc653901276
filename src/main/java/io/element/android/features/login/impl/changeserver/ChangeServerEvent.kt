/*
 * Defines the change-server events, and the only one clears the error.
 */
package io.element.android.features.login.impl.changeserver

sealed interface ChangeServerEvent {
    data object ClearError : ChangeServerEvent
}
