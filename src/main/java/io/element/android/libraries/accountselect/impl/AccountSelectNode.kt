package io.element.android.libraries.accountselect.impl

/** A navigation node of the app; the graph keys its node factory by this class. */
class AccountSelectNode
