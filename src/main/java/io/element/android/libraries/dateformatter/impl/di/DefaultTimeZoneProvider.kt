package io.element.android.libraries.dateformatter.impl.di

import java.util.TimeZone

/** The date formatters' time-zone provider: the device's current time zone. */
class DefaultTimeZoneProvider : () -> TimeZone {
    override fun invoke(): TimeZone = TimeZone.getDefault()
}
