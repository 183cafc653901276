package io.element.android.libraries.htmlrenderer.impl

/** Built by the app graph from its dependencies. */
class DefaultHtmlMessageParser(permalinkParser: Any?, permalinkBuilder: Any?)
