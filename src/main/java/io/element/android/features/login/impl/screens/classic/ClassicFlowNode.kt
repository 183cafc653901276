package io.element.android.features.login.impl.screens.classic

/** A navigation node of the app; the graph keys its node factory by this class. */
class ClassicFlowNode
