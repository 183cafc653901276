package org.gallarel.rustcomponents.sdk

/** A to-device message: who sent it, its type and its JSON content. */
data class ToDeviceEventContent(val sender: String, val eventType: String, val content: String)
