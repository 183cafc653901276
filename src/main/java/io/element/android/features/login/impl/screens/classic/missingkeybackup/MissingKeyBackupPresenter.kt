package io.element.android.features.login.impl.screens.classic.missingkeybackup

/** Built by the app graph from its dependencies. */
class MissingKeyBackupPresenter(buildMeta: Any?)
