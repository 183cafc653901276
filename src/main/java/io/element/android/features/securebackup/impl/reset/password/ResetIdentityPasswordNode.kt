package io.element.android.features.securebackup.impl.reset.password

/** A navigation node of the app; the graph keys its node factory by this class. */
class ResetIdentityPasswordNode
