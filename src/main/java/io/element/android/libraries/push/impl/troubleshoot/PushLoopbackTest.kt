package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** The push loopback troubleshoot test, built by the graph from its dependencies. */
class PushLoopbackTest(sessionId: Any?, pushService: Any?, diagnosticPushHandler: Any?, clock: Any?, stringProvider: Any?) {
    /** Its Metro factory: invoke() builds the test from the providers. */
    class MetroFactory private constructor(private val providers: Array<out Provider<*>>) : Factory<PushLoopbackTest> {
        override fun invoke(): PushLoopbackTest {
            val p = providers.map { it.invoke() }
            return PushLoopbackTest(p[0], p[1], p[2], p[3], p[4])
        }

        companion object {
            @JvmStatic
            fun create(sessionId: Provider<*>, pushService: Provider<*>, diagnosticPushHandler: Provider<*>, clock: Provider<*>, stringProvider: Provider<*>): MetroFactory =
                MetroFactory(arrayOf(sessionId, pushService, diagnosticPushHandler, clock, stringProvider))
        }
    }
}
