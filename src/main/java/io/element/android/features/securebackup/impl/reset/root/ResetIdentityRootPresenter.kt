package io.element.android.features.securebackup.impl.reset.root

/** Built by the session graph; the screens that take it get it from there. */
class ResetIdentityRootPresenter
