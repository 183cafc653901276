package io.element.android.libraries.matrix.impl

/** Built by the app graph from its dependencies. */
class RustMatrixClientFactory(cacheDirectory: Any?, appCoroutineScope: Any?, dispatchers: Any?, sessionStore: Any?, httpSettings: Any?, requestConfig: Any?, analyticsService: Any?, featureFlagService: Any?, clientBuilderProvider: Any?, clientFactoryHelper: Any?, clientFactoryOptions: Any?, rustMatrixClientFactory: Any?)
