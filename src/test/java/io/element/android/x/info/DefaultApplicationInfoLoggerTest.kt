/*
 * Captures what DefaultApplicationInfoLogger sends through Timber and checks that it forms a box.
 * The box is six lines of equal width, framed by corner and rule characters, with version and
 * commit text inside.
 */
package io.element.android.x.info

import dev.zacsweers.metro.providerOf
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class DefaultApplicationInfoLoggerTest {
    /**
     * The tree planted in the test fills this list, one entry per logged message, in the order
     * they are logged.
     */
    private val lines = mutableListOf<String>()

    /**
     * Removes the collecting tree after each test so that it receives no logs from later tests in
     * the same process.
     */
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun logsTheBuildInfoInABox() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { lines += message }
        })
        // The trailing 0 selects which binding the factory builds, and the cast shows that the
        // result is the logger.
        val logger = DefaultApplicationInfoLogger.MetroFactory(providerOf(RuntimeEnvironment.getApplication()), providerOf(RustSdkMetadata()), 0)
            .invoke() as DefaultApplicationInfoLogger
        logger.log()
        assertEquals(6, lines.size)
        val width = lines[0].length
        assertTrue(width >= 84)
        // Every row, borders included, has the top border's length, so the content rows are padded
        // out to the frame's width.
        lines.forEach { assertEquals(width, it.length) }
        assertEquals("┌" + "─".repeat(width - 2) + "┐", lines[0])
        assertTrue(lines[1].startsWith("│  Application version: 26.12.0 ("))
        assertTrue(lines[3].contains("/commit/unknown"))
        assertEquals("└" + "─".repeat(width - 2) + "┘", lines[5])
    }
}
