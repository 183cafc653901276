package io.element.android.features.lockscreen.impl.setup.pin

/** Built by the app graph from its dependencies. */
class SetupPinPresenter(lockScreenConfig: Any?, pinValidator: Any?, buildMeta: Any?, pinCodeManager: Any?)
