package io.element.android.libraries.pushstore.impl.clientsecret

import io.element.android.libraries.pushstore.api.clientsecret.PushClientSecretFactory
import java.util.UUID

/** Makes a new random client secret for a user's pusher. */
class DefaultPushClientSecretFactory : PushClientSecretFactory {
    override fun create(): String = UUID.randomUUID().toString()
}
