package io.element.android.libraries.textcomposer.mentions

/** Makes the spans that show mentions in the composer and the timeline. */
class MentionSpanProvider
