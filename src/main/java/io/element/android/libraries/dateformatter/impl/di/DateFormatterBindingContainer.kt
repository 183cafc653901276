package io.element.android.libraries.dateformatter.impl.di

import dev.zacsweers.metro.internal.Factory
import java.util.Locale
import kotlin.time.Clock

/** The clock, locale and time zone the date formatters read. */
class DateFormatterBindingContainer {
    /** R8-merged Metro factory: INSTANCE gives the clock, INSTANCE$1 the locale, INSTANCE$2 the time-zone provider. */
    class ProvidesClockMetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> Clock.System
            1 -> Locale.getDefault()
            else -> DefaultTimeZoneProvider()
        }

        companion object {
            @JvmField val INSTANCE = ProvidesClockMetroFactory(0)
            @JvmField val `INSTANCE$1` = ProvidesClockMetroFactory(1)
            @JvmField val `INSTANCE$2` = ProvidesClockMetroFactory(2)
        }
    }
}
