/*
 * Holds the composer's draft text, which the attachments sheet shows.
 */
package io.element.android.features.messages.impl.messagecomposer

class MessageComposerState(val text: String)
