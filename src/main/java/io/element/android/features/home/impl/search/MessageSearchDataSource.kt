package io.element.android.features.home.impl.search

/** The global search's source of messages, built by the graph over the client. */
class MessageSearchDataSource(client: Any?)
