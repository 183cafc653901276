/*
 * Creates bindings on demand: a single factory type serves many bindings, and it constructs a new
 * instance on every invoke() call, caching nothing.
 */
package io.element.android.libraries.matrix.impl.mxc

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** The graph names this class only for its merged factory. */
class DefaultMxcTools {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        /**
         * With an empty providers array, picking classId -1 here would throw when p[0] is read.
         */
        constructor(classId: Int) : this(classId, arrayOf<Provider<*>?>())
        /**
         * The single-provider form fixes classId at -1, the permalink parser's case, and stores
         * the provider as p[0].
         */
        constructor(permalinkConfig: Provider<*>) : this(-1, arrayOf<Provider<*>?>(permalinkConfig))

        /**
         * An id with no branch in the when, such as 5 or 6, throws IllegalStateException rather
         * than returning null.
         */
        override fun invoke(): Any {
            val p = providers
            return when (classId) {
                0 -> NotificationMediaRepoHelper()
                1 -> AnalyticsExtra()
                2 -> QrCodeScanHelper()
                3 -> AuthenticationExtra()
                4 -> PermalinkConfig()
                7 -> MatrixClientExtra()
                9 -> ClientFactoryHelper()
                12 -> NotificationBitmapExtra()
                17 -> io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation()
                19 -> io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow()
                20 -> AccompanistPermissionState()
                21 -> DiagnosticPushHandler()
                22 -> io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler()
                23 -> io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler()
                24 -> io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecretFactory()
                25 -> DefaultRoomSelectEntryPoint()
                -1 -> io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser(p[0]!!.invoke())
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
