package io.element.android.libraries.matrix.impl.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider

/** The background work that vacuums a session's database. */
public class VacuumDatabaseWorker(
    params: WorkerParameters, context: Context, public val matrixClientProvider: MatrixClientProvider,
    public val analyticsService: AnalyticsService, public val sdkIntProvider: BuildVersionSdkIntProvider,
) : CoroutineWorker(context, params) {
    /** Assisted factory of the app's workers. */
    public interface Factory {
        /** R8-merged: classId picks the worker (0 vacuum, 1 search backfill, 2 fetch pending notifications) that delegateFactory builds. */
        public class Impl(@JvmField public val classId: Int, @JvmField public val delegateFactory: Any) : Factory
    }
}
