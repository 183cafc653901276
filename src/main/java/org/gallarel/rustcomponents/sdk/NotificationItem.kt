package org.gallarel.rustcomponents.sdk

/** A notification, as its event. */
data class NotificationItem(val event: String)
