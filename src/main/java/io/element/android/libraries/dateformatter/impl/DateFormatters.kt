package io.element.android.libraries.dateformatter.impl

/** Built by the app graph from its dependencies. */
class DateFormatters(localeChangeObserver: Any?, clock: Any?, timeZoneProvider: Any?, locale: Any?)
