/*
 * Logs records at several levels through log() under Robolectric and reads them back from
 * ShadowLog by the maplibre-compose tag. It checks that the level picks the Android priority and
 * that the category and throwable shape the message.
 */
package org.maplibre.compose.logging

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PlatformMapLoggerTest {
    @Test
    fun severityPicksThePriorityAndCategoryPrefixesTheMessage() {
        listOf(45, 30, 29, 20, 19).forEach { log(MapLogRecord(MapLogLevel(it), "m$it")) }
        log(MapLogRecord(MapLogLevel(40), "boom", category = "style", throwable = IllegalStateException("bad")))
        val logs = ShadowLog.getLogsForTag("maplibre-compose")
        // Boundaries worked through: 45 and 40 give ERROR, 30 gives WARN, 29 and 20 give INFO, and
        // 19 gives DEBUG.
        assertEquals(listOf(Log.ERROR, Log.WARN, Log.INFO, Log.INFO, Log.DEBUG, Log.ERROR), logs.map { it.type })
        assertEquals("m45", logs[0].msg)
        // The category comes first in brackets, and the throwable's text follows the message on a
        // new line.
        assertTrue(logs[5].msg.startsWith("[style] boom\njava.lang.IllegalStateException: bad"))
    }
}
