package io.element.android.libraries.pushproviders.unifiedpush

import io.element.android.libraries.core.coroutine.CoroutineDispatchers

/** Finds the push gateway that a UnifiedPush endpoint's server offers, through its discovery API. */
class DefaultUnifiedPushGatewayResolver(
    private val unifiedPushApiFactory: DefaultUnifiedPushApiFactory,
    private val coroutineDispatchers: CoroutineDispatchers,
) {
    /** The answer of a server that is no Matrix gateway. */
    object NoMatrixGatewayResp
}
