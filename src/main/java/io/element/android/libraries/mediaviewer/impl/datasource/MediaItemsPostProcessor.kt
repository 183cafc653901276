package io.element.android.libraries.mediaviewer.impl.datasource

/** Built by the app graph from its dependencies. */
class MediaItemsPostProcessor(vararg dependencies: Any?)
