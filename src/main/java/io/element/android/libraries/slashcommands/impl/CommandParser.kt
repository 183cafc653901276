package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.rageshake.impl.crash.CrashDetectionPresenter
import io.element.android.features.rageshake.impl.detection.RageshakeDetectionPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.features.share.impl.DefaultShareEntryPoint

/** The graph names this class only for its merged factory. */
class CommandParser {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        constructor(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, classId: Int) : this(classId, arrayOf<Provider<*>?>(p0, p1, p2))

        override fun invoke(): Any {
            val p = providers
            return when (classId) {
                2 -> io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                3 -> AccountProviderDataSource(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                5 -> io.element.android.features.migration.impl.migrations.AppMigration05(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                12 -> DefaultFileShare(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                13 -> DateTimeFormatter(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                14 -> DefaultEmojibaseProvider(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                15 -> AndroidLocalMediaActions(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                16 -> DefaultCallNotificationEventResolver(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                -1 -> DefaultBugReporterUrlProvider(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                -2 -> CrashDetectionPresenter(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                -3 -> RageshakeDetectionPresenter(p[0]!!.invoke(), p[1]!!.invoke(), p[2]!!.invoke())
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }

        companion object {
            /** The bug reporter URL provider, from the bug report app name, the enterprise service and the session store. */
            @JvmStatic
            fun create(appName: DefaultShareEntryPoint.MetroFactory, enterpriseService: Provider<*>, sessionStore: Provider<*>): MetroFactory =
                MetroFactory(-1, arrayOf(appName, enterpriseService, sessionStore))

            /** Keeps the providers of the crash detection presenter. */
            @JvmStatic
            fun create(first: Provider<*>, second: Provider<*>, third: Provider<*>): MetroFactory = MetroFactory(-2, arrayOf(first, second, third))

            /** Keeps the providers of the rageshake detection presenter: the screenshot holder, the rage shake and the rageshake preferences presenter. */
            @JvmStatic
            fun create(first: Provider<*>, second: Provider<*>, preferences: LabsPresenter.MetroFactory): MetroFactory = MetroFactory(-3, arrayOf(first, second, preferences))
        }
    }
}
