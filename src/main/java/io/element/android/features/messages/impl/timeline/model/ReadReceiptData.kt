package io.element.android.features.messages.impl.timeline.model

import io.element.android.libraries.matrix.api.core.UserId

/** A user who has read up to an event. */
data class ReadReceiptData(val userId: UserId)
