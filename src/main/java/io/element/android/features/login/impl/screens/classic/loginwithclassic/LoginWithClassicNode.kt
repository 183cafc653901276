package io.element.android.features.login.impl.screens.classic.loginwithclassic

/** A navigation node of the app; the graph keys its node factory by this class. */
class LoginWithClassicNode
