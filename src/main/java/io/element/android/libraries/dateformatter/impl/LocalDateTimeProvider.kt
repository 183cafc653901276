package io.element.android.libraries.dateformatter.impl

/** Built by the app graph from its dependencies. */
class LocalDateTimeProvider(clock: Any?, timeZoneProvider: Any?)
