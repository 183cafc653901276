package io.element.android.libraries.push.impl.db

/** A row of the push database's push history table, as its query returns it. */
data class PushHistory(
    val pushDate: Long,
    val providerInfo: String,
    val eventId: String?,
    val roomId: String?,
    val sessionId: String?,
    val hasBeenResolved: Long,
    val comment: String?,
)
