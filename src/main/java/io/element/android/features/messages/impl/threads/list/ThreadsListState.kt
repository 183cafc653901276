/*
 * The threads list's state: the threads to show, as strings.
 */
package io.element.android.features.messages.impl.threads.list

class ThreadsListState(val threads: List<String>)
