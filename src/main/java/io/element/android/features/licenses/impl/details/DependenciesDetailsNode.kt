package io.element.android.features.licenses.impl.details

/** A navigation node of the app; the graph keys its node factory by this class. */
class DependenciesDetailsNode
