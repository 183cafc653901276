package io.element.android.features.enterprise.impl

/** Built by the app graph from its dependencies. */
class DefaultEnterpriseService(json: Any?, dispatchers: Any?, httpClientFactory: Any?)
