package io.element.android.libraries.mediaupload.impl

/** Built by the app graph from its dependencies. */
open class ImageCompressor(context: Any?, buildVersionSdkIntProvider: Any?)
