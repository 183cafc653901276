package io.element.android.features.callnative.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Built by the app graph through its Metro factory. */
class DefaultNativeCallEntryPoint(context: Any?, elementCallControllers: Any?, appCoroutineScope: Any?) {
    /** Metro factory: builds it from its providers. */
    class MetroFactory(
        private val context: Provider<*>,
        private val elementCallControllers: Provider<*>,
        private val appCoroutineScope: Provider<*>,
    ) : Factory<Any> {
        override fun invoke(): Any = DefaultNativeCallEntryPoint(context.invoke(), elementCallControllers.invoke(), appCoroutineScope.invoke())
    }
}
