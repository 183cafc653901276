package io.element.android.libraries.permissions.api.localnetwork

/** Why the app asks for the local network permission. */
class LocalNetworkPermissionDialog(val reason: String)
