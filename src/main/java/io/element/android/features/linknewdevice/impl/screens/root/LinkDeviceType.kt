package io.element.android.features.linknewdevice.impl.screens.root

/** The kind of device being linked. */
enum class LinkDeviceType { Mobile, Desktop }
