// Stand-in for WorkManager's work requests and constraints (work-runtime is not served here).
package androidx.work

import java.util.concurrent.TimeUnit

/**
 * Holds only the device-idle and storage-not-low flags, both off unless set, unlike WorkManager's
 * Constraints, which carry more.
 */
public class Constraints(public val requiresDeviceIdle: Boolean, public val requiresStorageNotLow: Boolean) {
    public class Builder {
        private var requiresDeviceIdle = false
        private var requiresStorageNotLow = false

        public fun setRequiresDeviceIdle(requires: Boolean): Builder = apply { requiresDeviceIdle = requires }
        public fun setRequiresStorageNotLow(requires: Boolean): Builder = apply { requiresStorageNotLow = requires }
        public fun build(): Constraints = Constraints(requiresDeviceIdle, requiresStorageNotLow)
    }
}

public open class WorkRequest(
    public val workerClassName: String,
    public val tags: Set<String>,
    public val inputData: Data,
    public val constraints: Constraints,
)

public class PeriodicWorkRequest(
    workerClassName: String,
    tags: Set<String>,
    inputData: Data,
    constraints: Constraints,
    public val intervalMillis: Long,
) : WorkRequest(workerClassName, tags, inputData, constraints) {
    public class Builder(private val workerClass: Class<*>, repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit) {
        /**
         * WorkManager raises any interval under 15 minutes to that minimum; this stub keeps the
         * interval as given, so 5 minutes stays 300000 ms.
         */
        private val intervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval)
        private val tags = linkedSetOf(workerClass.name)
        private var inputData = Data()
        private var constraints = Constraints.Builder().build()

        public fun addTag(tag: String): Builder = apply { tags.add(tag) }
        public fun setInputData(inputData: Data): Builder = apply { this.inputData = inputData }
        public fun setConstraints(constraints: Constraints): Builder = apply { this.constraints = constraints }
        public fun build(): PeriodicWorkRequest = PeriodicWorkRequest(workerClass.name, tags.toSet(), inputData, constraints, intervalMillis)
    }
}

public inline fun <reified W : Any> PeriodicWorkRequestBuilder(repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit): PeriodicWorkRequest.Builder =
    PeriodicWorkRequest.Builder(W::class.java, repeatInterval, repeatIntervalTimeUnit)

public fun workDataOf(vararg pairs: Pair<String, Any?>): Data = Data(mapOf(*pairs))
