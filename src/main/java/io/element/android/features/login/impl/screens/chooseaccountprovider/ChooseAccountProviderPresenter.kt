package io.element.android.features.login.impl.screens.chooseaccountprovider

/** Built by the app graph from its dependencies. */
class ChooseAccountProviderPresenter(enterpriseService: Any?, accountProviderPresenter: Any?)
