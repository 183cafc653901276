package io.element.android.libraries.push.impl.impl


import io.element.android.libraries.push.impl.db.PushHistory
import kotlinx.coroutines.flow.MutableStateFlow

/** Built by the app graph from its dependencies. */
class PushDatabaseImpl(vararg dependencies: Any?) {
    /** The push history table (the SQL database is not built here): its rows, as its query gives them. */
    val pushHistory = MutableStateFlow<List<PushHistory>>(emptyList())
}
