package io.element.android.features.cachecleaner.impl

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Clears the app's cache directory; the graph hands out a new one on each call. */
class DefaultCacheCleaner(appCoroutineScope: CoroutineScope, dispatchers: CoroutineDispatchers, cacheDir: File)
