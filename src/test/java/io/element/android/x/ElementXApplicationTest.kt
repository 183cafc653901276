package io.element.android.x

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

/** The start: the manifest's application builds the app graph, injects itself and logs the build information. */
@RunWith(RobolectricTestRunner::class)
class ElementXApplicationTest {
    companion object {
        private val lines = mutableListOf<String>()

        // Runs inside the sandbox before the application is created, so the trees see what onCreate logs.
        @BeforeClass
        @JvmStatic
        fun plantTrees() {
            Timber.plant(Timber.DebugTree())
            Timber.plant(object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { lines += message }
            })
        }
    }

    @Test
    fun startBuildsTheGraphInjectsItselfAndLogsTheBuildInformation() {
        val app = RuntimeEnvironment.getApplication() as ElementXApplication
        assertSame(app, app.appGraph.contextInstance)
        assertSame(app, app.applicationInfoLogger.context)
        assertEquals(6, lines.size)
        assertTrue(lines[1].contains("Application version: 26.12.0"))
    }
}
