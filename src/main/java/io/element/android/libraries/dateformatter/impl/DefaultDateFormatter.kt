package io.element.android.libraries.dateformatter.impl

/** Built by the app graph from its dependencies. */
class DefaultDateFormatter(fullFormatter: Any?, timeFormatter: Any?, dayFormatter: Any?, monthFormatter: Any?, relativeFormatter: Any?)
