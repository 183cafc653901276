package io.element.android.libraries.pushproviders.unifiedpush

/** Built by the app graph from its dependencies. */
class DefaultUnifiedPushApiFactory(retrofitFactory: Any?)
