package io.element.android.libraries.slashcommands.impl

/** Built by the app graph from its dependencies. */
class AccountProviderDataSource(enterpriseService: Any?, appPreferencesStore: Any?, appCoroutineScope: Any?)
