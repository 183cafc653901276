package io.element.android.features.securebackup.impl.reset.root

/** A navigation node of the app; the graph keys its node factory by this class. */
class ResetIdentityRootNode
