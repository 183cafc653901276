package org.gallarel.rustcomponents.sdk

/** A native media source, by handle. */
data class MediaSource(private val handle: Long) {
    fun uniffiCloneHandle(): Long = handle
}
