package io.element.android.features.login.impl.screens.onboarding

/** Built by the app graph from its dependencies. */
class DefaultOnBoardingLogoResIdProvider(val context: Any?)
