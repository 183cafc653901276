package io.element.android.libraries.mediaviewer.api.local

/**
 * A media file on this device, with its name.
 */
data class LocalMedia(val uri: String, val name: String?)
