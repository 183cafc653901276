package io.element.android.features.linknewdevice.impl.screens.number

/** A navigation node of the app; the graph keys its node factory by this class. */
class EnterNumberNode
