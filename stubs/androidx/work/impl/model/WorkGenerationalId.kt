// Stand-in for WorkManager's WorkGenerationalId (work-runtime is not served here).
package androidx.work.impl.model

public data class WorkGenerationalId(val workSpecId: String, val generation: Int)
