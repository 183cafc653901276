package io.element.android.features.share.impl

/** Built by the app graph from its dependencies. */
class ShareDataContext(context: Any?, buildMeta: Any?) : io.element.android.features.share.api.OnSharedData
