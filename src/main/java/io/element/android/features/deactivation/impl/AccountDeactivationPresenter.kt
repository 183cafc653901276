package io.element.android.features.deactivation.impl

/** Built by the app graph from its dependencies. */
class AccountDeactivationPresenter(val matrixClient: Any?)
