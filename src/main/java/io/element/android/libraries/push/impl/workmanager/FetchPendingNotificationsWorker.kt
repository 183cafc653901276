package io.element.android.libraries.push.impl.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/** The background worker that fetches the pending notifications, with the push services it works through. */
class FetchPendingNotificationsWorker(params: WorkerParameters, context: Context, vararg val services: Any?) : CoroutineWorker(context, params)
