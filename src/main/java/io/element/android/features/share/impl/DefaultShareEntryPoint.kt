package io.element.android.features.share.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Built by the app graph; its merged factory builds the bindings its classId names. */
class DefaultShareEntryPoint {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        constructor(classId: Int) : this(classId, arrayOf<Provider<*>?>())

        override fun invoke(): Any {
            return when (classId) {
                0 -> DefaultShareEntryPoint()
                7 -> NoopExtraDeveloperOptionsRenderer()
                8 -> DefaultBugReportAppNameProvider()
                18 -> io.element.android.features.startchat.impl.userlist.UserListDataStore()
                19 -> DefaultIncomingVerificationEntryPoint()
                21 -> DefaultViewFolderEntryPoint()
                22 -> DefaultAccountSelectEntryPoint()
                23 -> io.element.android.libraries.androidutils.json.DefaultJsonProvider()
                24 -> AESEncryptionDecryptionService()
                25 -> KeyStoreSecretKeyRepository()
                26 -> IntentExtra()
                27 -> DeepLinkParser()
                29 -> FeatureFlagExtra()
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
