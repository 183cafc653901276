// Stand-in for WorkManager's StartStopToken (work-runtime is not served here).
package androidx.work.impl

import androidx.work.impl.model.WorkGenerationalId

public class StartStopToken(public val id: WorkGenerationalId)
