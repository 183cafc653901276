// Stand-in for WorkManager's WorkSpec (work-runtime is not served here).
package androidx.work.impl.model

public class WorkSpec(public val id: String)
