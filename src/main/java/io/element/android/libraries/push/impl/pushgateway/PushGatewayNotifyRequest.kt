package io.element.android.libraries.push.impl.pushgateway

/** Asks the push gateway to notify a pusher. */
interface PushGatewayNotifyRequest
