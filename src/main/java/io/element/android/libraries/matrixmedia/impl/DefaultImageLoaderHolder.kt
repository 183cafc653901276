package io.element.android.libraries.matrixmedia.impl

/** Built by the app graph from its dependencies. */
class DefaultImageLoaderHolder(imageLoaderFactory: Any?, sessionObserver: Any?)
