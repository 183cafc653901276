package io.element.android.services.apperror.impl

/** Built by the app graph from its dependencies. */
class DefaultAppErrorStateService(stringProvider: Any?)
