package io.element.android.libraries.push.impl.push

/** Built by the app graph from its dependencies. */
class DefaultMutableBatteryOptimizationStore(pushDataStore: Any?)
