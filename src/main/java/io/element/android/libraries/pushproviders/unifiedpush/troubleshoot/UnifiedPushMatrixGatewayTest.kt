package io.element.android.libraries.pushproviders.unifiedpush.troubleshoot

/** Built by the app graph from its dependencies. */
class UnifiedPushMatrixGatewayTest(sessionId: String, unifiedPushApiFactory: Any?, dispatchers: Any?, unifiedPushConfigProvider: Any?)
