package io.element.android.libraries.textcomposer.mentions

/** Built by the room graph; the screens that take it get it from there. */
class DefaultTextPillificator
