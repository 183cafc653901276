package io.element.android.libraries.slashcommands.impl

/** Built by the app graph from its dependencies. */
class DefaultEmojibaseProvider(context: Any?, dispatchers: Any?, appCoroutineScope: Any?)
