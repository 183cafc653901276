package io.element.android.libraries.matrix.impl.search.workmanager

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.element.android.libraries.matrix.api.MatrixClientProvider

/** The background worker that backfills the search index. */
class SearchBackfillWorker(
    params: WorkerParameters, context: Context, val matrixClientProvider: MatrixClientProvider, val lifecycleOwner: LifecycleOwner,
) : CoroutineWorker(context, params)
