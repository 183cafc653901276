package io.element.android.libraries.pushproviders.unifiedpush.registration

import kotlinx.coroutines.flow.MutableSharedFlow

public data class RegistrationResult(val clientSecret: String, val result: Result<Unit>)

/** Hands the outcome of each endpoint registration to whoever waits for it. */
public class EndpointRegistrationHandler {
    public val state: MutableSharedFlow<RegistrationResult> = MutableSharedFlow(extraBufferCapacity = 16)
}
