package io.element.android.features.verifysession.impl.incoming

/** A navigation node of the app; the graph keys its node factory by this class. */
class IncomingVerificationNode
