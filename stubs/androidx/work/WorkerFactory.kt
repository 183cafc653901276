// Stand-in for WorkManager's workers and worker factory (work-runtime is not served here).
package androidx.work

import android.content.Context
import java.util.UUID

/** The parameters WorkManager hands a worker it creates. */
public class WorkerParameters(public val id: UUID)

public abstract class ListenableWorker(public val applicationContext: Context, public val workerParameters: WorkerParameters)

public abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params)

/** Creates the worker of a class name, or null to leave it to the default factory; an unknown class name throws. */
public abstract class WorkerFactory {
    @Throws(ClassNotFoundException::class)
    public abstract fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker?
}
