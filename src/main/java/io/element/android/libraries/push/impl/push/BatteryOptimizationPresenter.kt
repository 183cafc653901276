package io.element.android.libraries.push.impl.push

/** The battery optimization banner's presenter, built by the graph from the push data store, the battery optimization store and checker. */
class BatteryOptimizationPresenter(pushDataStore: Any?, batteryOptimizationStore: Any?, batteryOptimization: Any?)
