package io.element.android.libraries.dateformatter.impl

/** Built by the app graph from its dependencies. */
class DefaultDateFormatterDay(localDateTimeProvider: Any?, dateFormatters: Any?)
