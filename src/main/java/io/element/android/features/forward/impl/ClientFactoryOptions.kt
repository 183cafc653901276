package io.element.android.features.forward.impl

/** Built by the app graph from its dependencies. */
class ClientFactoryOptions()
