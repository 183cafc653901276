// Stand-in for WorkManager's Data (work-runtime is not served here): the key-value input of a
// work request. Its Builder is the map of start/stop tokens by work id that the app keeps for the
// work it runs.
package androidx.work

import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId

public class Data(public val keyValueMap: Map<String, Any?> = emptyMap()) {
    public class Builder {
        public val values: MutableMap<WorkGenerationalId, StartStopToken> = LinkedHashMap()

        public fun remove(id: WorkGenerationalId): StartStopToken? = values.remove(id)

        public fun tokenFor(id: WorkGenerationalId): StartStopToken = values.getOrPut(id) { StartStopToken(id) }
    }
}
