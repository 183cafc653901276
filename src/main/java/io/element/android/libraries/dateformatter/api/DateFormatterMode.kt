package io.element.android.libraries.dateformatter.api

/** How much of a date a formatted date shows. */
enum class DateFormatterMode { TimeOrDate, Full }
