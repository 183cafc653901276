package io.element.android.features.userprofile.impl.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.api.PushService
import io.element.android.libraries.push.api.history.PushHistoryItem
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryEvent
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState
import kotlinx.coroutines.flow.RetryWhenUnsafeFlow

/**
 * The graph names this class for its assisted factory; it is also the push-history presenter (merged under this
 * name): the pushes received, optionally only the failed ones.
 */
class UserProfilePresenter {
    /** The user whose profile this shows. */
    val userId: UserId
    private lateinit var node: PushHistoryNode
    private lateinit var pushService: PushService
    private lateinit var matrixClient: RustMatrixClient

    constructor(userId: UserId) {
        this.userId = userId
    }

    /** The push-history presenter of the session's own user. */
    constructor(node: PushHistoryNode, pushService: PushService, matrixClient: RustMatrixClient) : this(matrixClient.sessionId) {
        this.node = node
        this.pushService = pushService
        this.matrixClient = matrixClient
    }

    /** Assisted factory: creates a UserProfilePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }

    @Composable
    fun presentPushHistory(): PushHistoryState {
        val showOnlyErrors = remember { mutableStateOf(false) }
        val all by remember { pushService.getPushHistoryItemsFlow() }.collectAsState(emptyList())
        val items by remember(showOnlyErrors.value) {
            RetryWhenUnsafeFlow(3, pushService.getPushHistoryItemsFlow(), showOnlyErrors)
        }.collectAsState(emptyList<PushHistoryItem>())
        @Suppress("UNCHECKED_CAST")
        return PushHistoryState(all.size, items as List<PushHistoryItem>, showOnlyErrors.value) { event ->
            when (event) {
                is PushHistoryEvent.SetShowOnlyErrors -> showOnlyErrors.value = event.showOnlyErrors
                // Only the pushes of this session open here.
                is PushHistoryEvent.NavigateTo -> if (event.sessionId == matrixClient.sessionId) node.callback.navigateTo(event.roomId, event.eventId)
            }
        }
    }
}
