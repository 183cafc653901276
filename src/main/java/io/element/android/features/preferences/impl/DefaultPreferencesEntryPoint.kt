package io.element.android.features.preferences.impl

/** Built by the app graph from its dependencies. */
class DefaultPreferencesEntryPoint()
