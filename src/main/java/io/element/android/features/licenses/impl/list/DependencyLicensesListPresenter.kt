package io.element.android.features.licenses.impl.list

/** Built by the app graph from its dependencies. */
class DependencyLicensesListPresenter(licensesProvider: Any?)
