/*
 * Holds the homeserver string that the change-server view shows.
 */
package io.element.android.features.login.impl.changeserver

class ChangeServerState(val homeserver: String)
