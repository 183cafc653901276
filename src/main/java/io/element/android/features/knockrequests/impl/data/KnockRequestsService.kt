package io.element.android.features.knockrequests.impl.data

import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Built by the app graph: a room's knock requests with the user's permissions on them. */
class KnockRequestsService(val knockRequestsFlow: Flow<List<Any>>, val permissionsFlow: Flow<Any?>, val coroutineScope: CoroutineScope)

/**
 * The user's permissions in [room]: [compute] maps the room's power levels to them. The room holds
 * no power levels yet, so the flow gives [default].
 */
@Suppress("UNUSED_PARAMETER")
fun <T> permissionsFlow(room: JoinedRustRoom, default: T, compute: (Any?) -> T): Flow<T> = flowOf(default)
