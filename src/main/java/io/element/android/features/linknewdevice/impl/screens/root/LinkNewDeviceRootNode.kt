package io.element.android.features.linknewdevice.impl.screens.root

/** A navigation node of the app; the graph keys its node factory by this class. */
class LinkNewDeviceRootNode
