package okhttp3

import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret

/**
 * The app's UnifiedPush new-gateway handler, which the shrinker filed as OkHttp's Dispatcher; under a free
 * name so that OkHttp's own class stays usable.
 */
class DispatcherHolder(
    pusherSubscriber: DefaultPusherSubscriber,
    userPushStoreFactory: DefaultUserPushStoreFactory,
    pushClientSecret: DefaultPushClientSecret,
    matrixClientProvider: MatrixClientProvider,
)
