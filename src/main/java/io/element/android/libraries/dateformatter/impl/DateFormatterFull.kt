package io.element.android.libraries.dateformatter.impl

/** Built by the app graph from its dependencies. */
class DateFormatterFull(stringProvider: Any?, localDateTimeProvider: Any?, dateFormatters: Any?, dayFormatter: Any?)
