package io.element.android.features.securebackup.impl.tools

/** Built by the app graph from its dependencies. */
class RecoveryKeyTools
