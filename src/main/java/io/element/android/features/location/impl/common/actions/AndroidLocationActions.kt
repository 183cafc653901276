package io.element.android.features.location.impl.common.actions

/** Built by the app graph from its dependencies. */
class AndroidLocationActions(val context: Any?)
