package io.element.android.features.share.impl

import io.element.android.libraries.mediaupload.impl.ImageCompressor

/** Built by the app graph from its dependencies; the licenses list presenter takes it as the ImageCompressor that R8 merged it into. */
class DependencyLicensesProvider(context: Any?, dispatchers: Any?) : ImageCompressor(context, dispatchers)
