package io.element.android.x

import android.app.Application
import io.element.android.x.di.AppGraph
import io.element.android.x.info.DefaultApplicationInfoLogger

/** The app's start: builds the app graph, has it inject this application and logs the build information. */
class ElementXApplication : Application() {
    lateinit var appGraph: AppGraph.Impl
    lateinit var applicationInfoLogger: DefaultApplicationInfoLogger

    override fun onCreate() {
        super.onCreate()
        appGraph = AppGraph.Impl(this)
        appGraph.inject(this)
        applicationInfoLogger.log()
    }
}
