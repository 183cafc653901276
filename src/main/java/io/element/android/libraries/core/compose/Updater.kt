@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.core.compose

/** The Compose runtime's updateChangedFlags, under the name the shrinker's call sites use (Updater.updateChangedFlags). */
object Updater {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
