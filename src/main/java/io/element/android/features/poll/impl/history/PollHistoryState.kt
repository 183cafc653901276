/*
 * Holds the poll history screen's active filter, kept as a String.
 */
package io.element.android.features.poll.impl.history

class PollHistoryState(val activeFilter: String)
