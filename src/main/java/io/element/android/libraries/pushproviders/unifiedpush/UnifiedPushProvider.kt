package io.element.android.libraries.pushproviders.unifiedpush

/** Built by the app graph from its dependencies. */
class UnifiedPushProvider(context: Any?, endpointRegistrationHandler: Any?, unregisterUnifiedPushUseCase: Any?, pushClientSecret: Any?, unifiedPushStore: Any?, distributorSelector: Any?)
