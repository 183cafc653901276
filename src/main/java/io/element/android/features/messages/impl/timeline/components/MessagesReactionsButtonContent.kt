/*
 * The text a reaction button shows and uses as its action label.
 */
package io.element.android.features.messages.impl.timeline.components

class MessagesReactionsButtonContent(val text: String)
