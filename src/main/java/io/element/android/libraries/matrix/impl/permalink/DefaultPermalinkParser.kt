package io.element.android.libraries.matrix.impl.permalink

/** Built by the app graph from its dependencies. */
class DefaultPermalinkParser(permalinkConfig: Any?)
