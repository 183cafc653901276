package io.element.android.features.ftue.impl.sessionverification.choosemode

/** A navigation node of the app; the graph keys its node factory by this class. */
class ChooseSelfVerificationModeNode
