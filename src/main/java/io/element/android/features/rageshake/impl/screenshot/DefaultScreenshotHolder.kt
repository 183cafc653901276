package io.element.android.features.rageshake.impl.screenshot

/** Built by the app graph from its dependencies. */
class DefaultScreenshotHolder(val context: Any?)
