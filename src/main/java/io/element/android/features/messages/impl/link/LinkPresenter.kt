package io.element.android.features.messages.impl.link

/** Built by the app graph from its dependencies. */
class LinkPresenter(linkChecker: Any?)
