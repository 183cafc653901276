package io.element.android.features.login.impl

/** Built by the app graph from its dependencies. */
class DefaultLoginIntentResolver()
