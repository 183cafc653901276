package io.element.android.features.login.impl.accountprovider

/** Built by the app graph from its dependencies. */
class SaveAccountProviderToHistory(accountProviderDataSource: Any?, appPreferencesStore: Any?)
