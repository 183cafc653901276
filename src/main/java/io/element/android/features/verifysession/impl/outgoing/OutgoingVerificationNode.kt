package io.element.android.features.verifysession.impl.outgoing

/** A navigation node of the app; the graph keys its node factory by this class. */
class OutgoingVerificationNode
