package io.element.android.services.appnavstate.impl

/** Built by the app graph from its dependencies. */
class DefaultAppForegroundStateService(context: Any?)
