package org.gallarel.rustcomponents.sdk

/** Why a send queue is stuck. */
data class QueueWedgeError(val msg: String)
