package io.element.android.features.preferences.impl.developer.appsettings

/** The app developer settings' presenter, built by the graph from its dependencies. */
class AppDeveloperSettingsPresenter(featureFlagService: Any?, rageshakePreferencesPresenter: Any?, appPreferencesStore: Any?, buildMeta: Any?, clipboardHelper: Any?, toastHelper: Any?)
