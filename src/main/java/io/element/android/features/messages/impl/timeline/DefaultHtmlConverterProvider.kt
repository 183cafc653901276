package io.element.android.features.messages.impl.timeline

/** Built by the app graph from its dependencies. */
class DefaultHtmlConverterProvider(mentionSpanProvider: Any?)
