package io.element.android.libraries.slashcommands.impl

/** Built by the app graph from its dependencies. */
class DefaultFileShare(context: Any?, dispatchers: Any?, buildMeta: Any?)
