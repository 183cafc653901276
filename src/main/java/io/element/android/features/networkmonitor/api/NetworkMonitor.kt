package io.element.android.features.networkmonitor.api

/** Watches the device's network connectivity. */
interface NetworkMonitor
