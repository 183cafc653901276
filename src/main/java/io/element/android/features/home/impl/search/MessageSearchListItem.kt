package io.element.android.features.home.impl.search

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId

/** A message found by the global search, in its room. */
data class MessageSearchListItem(val roomId: RoomId, val eventId: EventId)
