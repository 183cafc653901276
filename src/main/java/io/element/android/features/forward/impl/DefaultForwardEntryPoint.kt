package io.element.android.features.forward.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** The graph names this class only for its merged factory. */
class DefaultForwardEntryPoint {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        constructor(classId: Int) : this(classId, arrayOf<Provider<*>?>())
        /** The room list filters presenter, over the filter selection strategy (id 12). */
        constructor(inner: MetroFactory) : this(-1, arrayOf<Provider<*>?>(inner))

        override fun invoke(): Any {
            return when (classId) {
                2 -> DefaultLanguageTagProvider()
                3 -> CallWidgetSettingsExtra()
                4 -> DefaultCurrentCallService()
                6 -> ClientFactoryOptions()
                7 -> AuthenticationOptions()
                8 -> io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild()
                12 -> io.sentry.RequestDetails(10)
                21 -> io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode.DeviceUnlockCallbackHolder()
                24 -> androidx.work.Data.Builder()
                -1 -> io.element.android.features.home.impl.filters.RoomListFiltersPresenter(providers[0]!!.invoke())
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
