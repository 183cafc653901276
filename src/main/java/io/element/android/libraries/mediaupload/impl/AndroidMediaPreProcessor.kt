/*
 * Builds the media pre-processor and several unrelated bindings through one shared factory.
 * MetroFactory stores an integer classId and exactly six providers. The two named constructors fix
 * classId at -1 or -2, and the third takes it from the caller. Calling invoke asks the providers
 * for their values and passes six of them, in order, to the constructor that classId selects. The
 * pre-processor itself keeps none of the arguments it is built with.
 */
package io.element.android.libraries.mediaupload.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.push.DefaultSyncOnNotifiableEvent
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushProvider

/** Prepares media files before they are sent. */
public class AndroidMediaPreProcessor() {
    /** As the app graph builds it. */
    constructor(context: Any?, imageCompressor: Any?, mediaFileHelper: Any?, videoCompressor: Any?, dispatchers: Any?, temporaryUriDeleter: Any?) : this()

    /**
     * R8-merged Metro factory: the 6-provider forms build this pre-processor (given the image compressor second)
     * or the biometric authenticator manager; classId 3 builds the notification channels, 4 the sync on
     * notifiable event, 5 the UnifiedPush provider.
     */
    class MetroFactory private constructor(private val classId: Int, private val providers: Array<out Provider<*>>) : Factory<Any> {
        // Fixes classId -1, so invoke hands these six values, in this order, to the
        // pre-processor's six-argument constructor.
        constructor(
            context: Provider<*>, imageCompressor: DefaultOnSharedData.MetroFactory, mediaFileHelper: Provider<*>, videoCompressor: Provider<*>,
            dispatchers: Provider<*>, temporaryUriDeleter: Provider<*>,
        ) : this(-1, arrayOf(context, imageCompressor, mediaFileHelper, videoCompressor, dispatchers, temporaryUriDeleter))
        // Fixes classId -2, so the same six slots go, in order, to the biometric authenticator
        // manager.
        constructor(
            context: Provider<*>, lockScreenStore: Provider<*>, lockScreenConfig: Provider<*>, encryptionDecryptionService: Provider<*>,
            secretKeyRepository: Provider<*>, appCoroutineScope: Provider<*>,
        ) : this(-2, arrayOf(context, lockScreenStore, lockScreenConfig, encryptionDecryptionService, secretKeyRepository, appCoroutineScope))
        // Any classId is accepted here. One without a branch fails only when invoke runs, with
        // IllegalStateException.
        constructor(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>, classId: Int) :
            this(classId, arrayOf(p0, p1, p2, p3, p4, p5))

        override fun invoke(): Any {
            // A List has component functions only up to component5, so destructuring can take just
            // the first five values and the sixth is read on its own.
            val (p0, p1, p2, p3, p4) = providers.map { it.invoke() }
            val p5 = providers[5].invoke()
            // Nothing here caches, so each invoke builds a fresh object.
            return when (classId) {
                -1 -> AndroidMediaPreProcessor(p0, p1, p2, p3, p4, p5)
                -2 -> DefaultBiometricAuthenticatorManager(p0, p1, p2, p3, p4, p5)
                3 -> DefaultNotificationChannels(p0, p1, p2, p3, p4, p5)
                4 -> DefaultSyncOnNotifiableEvent(p0, p1, p2, p3, p4, p5)
                5 -> UnifiedPushProvider(p0, p1, p2, p3, p4, p5)
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
