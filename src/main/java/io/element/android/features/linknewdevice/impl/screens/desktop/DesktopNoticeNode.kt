package io.element.android.features.linknewdevice.impl.screens.desktop

/** A navigation node of the app; the graph keys its node factory by this class. */
class DesktopNoticeNode
