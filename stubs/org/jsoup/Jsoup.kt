// Stand-in for the map library's application-context holder, which the shrinker filed under Jsoup's name.
package org.jsoup

import android.app.ActivityThread
import android.content.Context

object Jsoup {
    @JvmStatic
    fun getContext(): Context = ActivityThread.currentApplication()
}
