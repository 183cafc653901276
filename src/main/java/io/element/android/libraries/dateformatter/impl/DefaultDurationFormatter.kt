package io.element.android.libraries.dateformatter.impl

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import kotlin.time.Duration

/** Formats a duration in words, with the [formatter] of the current locale ("1 hour, 5 minutes"). */
class DefaultDurationFormatter {
    @JvmField var formatter: MeasureFormat? = null

    fun format(duration: Duration): String = duration.toComponents { hours, minutes, seconds, _ ->
        val parts = listOf(Measure(hours, MeasureUnit.HOUR), Measure(minutes, MeasureUnit.MINUTE), Measure(seconds, MeasureUnit.SECOND))
        val shown = parts.filter { it.number.toLong() != 0L }.ifEmpty { parts.takeLast(1) }
        formatter!!.formatMeasures(*shown.toTypedArray())
    }
}
