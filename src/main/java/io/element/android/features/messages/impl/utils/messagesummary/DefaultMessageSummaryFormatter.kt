package io.element.android.features.messages.impl.utils.messagesummary

/** Built by the app graph from its dependencies. */
class DefaultMessageSummaryFormatter(val context: Any?)
