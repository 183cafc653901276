package io.element.android.libraries.slashcommands.impl

/** Built by the app graph from its dependencies. */
class DateTimeFormatter(stringProvider: Any?, localDateTimeProvider: Any?, dateFormatters: Any?)
