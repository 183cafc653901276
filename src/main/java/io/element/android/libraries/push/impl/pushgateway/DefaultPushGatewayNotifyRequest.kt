package io.element.android.libraries.push.impl.pushgateway

/** Built by the app graph from its dependencies. */
class DefaultPushGatewayNotifyRequest(pushGatewayApiFactory: Any?) : PushGatewayNotifyRequest
