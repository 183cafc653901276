package io.element.android.libraries.workmanager.api

import androidx.work.WorkRequest

public interface WorkManagerRequestBuilder {
    public suspend fun build(): Result<List<WorkManagerRequestWrapper>>
}

public enum class WorkManagerRequestType { DB_VACUUM }

public enum class WorkManagerWorkerType { Default }

public class WorkManagerRequestWrapper(public val request: WorkRequest, public val type: WorkManagerWorkerType)

/** The tag of a session's work of one type, so that it can be found and cancelled. */
public fun workManagerTag(sessionId: String, type: WorkManagerRequestType): String = "$sessionId-${type.name}"
