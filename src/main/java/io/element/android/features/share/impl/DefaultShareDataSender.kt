package io.element.android.features.share.impl

/** Built by the app graph from its dependencies. */
class DefaultShareDataSender(requestBuilderFactory: Any?, mediaOptimizationConfigProviderFactory: Any?, activeRoomsHolder: Any?, onSharedData: Any?)
