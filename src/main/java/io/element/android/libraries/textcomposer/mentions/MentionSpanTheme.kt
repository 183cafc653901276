package io.element.android.libraries.textcomposer.mentions

/** Built by the session graph; the screens that take it get it from there. */
class MentionSpanTheme
