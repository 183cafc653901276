package io.element.android.libraries.matrix.impl.di

import androidx.lifecycle.ProcessLifecycleOwner
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.matrix.impl.RequestConfig

/** The Matrix bindings of the app graph. */
class AppMatrixBindingContainer {
    /** R8-merged Metro factory: INSTANCE gives the request config, INSTANCE$1 the process lifecycle owner. */
    class ProvideRequestConfigMetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = if (classId == 0) RequestConfig() else ProcessLifecycleOwner.get()

        companion object {
            @JvmField val INSTANCE = ProvideRequestConfigMetroFactory(0)
            @JvmField val `INSTANCE$1` = ProvideRequestConfigMetroFactory(1)
        }
    }
}
