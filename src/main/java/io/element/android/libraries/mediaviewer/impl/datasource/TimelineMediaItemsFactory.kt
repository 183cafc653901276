package io.element.android.libraries.mediaviewer.impl.datasource

/** Built by the app graph from its dependencies. */
class TimelineMediaItemsFactory(vararg dependencies: Any?)
