/*
 * Writes a map log record to Android logcat under one fixed tag, choosing a priority from severity
 * and adding the category and any stack trace.
 */
package org.maplibre.compose.logging

import android.util.Log

internal fun log(record: MapLogRecord) {
    val priority = when {
        // Checks run from highest to lowest, so severity 35 logs as WARN and anything below 20 as
        // DEBUG.
        record.level.severity >= 40 -> Log.ERROR
        record.level.severity >= 30 -> Log.WARN
        record.level.severity >= 20 -> Log.INFO
        else -> Log.DEBUG
    }

    val stack = record.throwable?.let { "\n" + Log.getStackTraceString(it) }.orEmpty()
    val categoryPrefix = record.category?.let { "[$it] " }.orEmpty()

    Log.println(priority, "maplibre-compose", "${categoryPrefix}${record.message}$stack")
}
