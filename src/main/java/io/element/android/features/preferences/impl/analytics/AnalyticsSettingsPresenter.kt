package io.element.android.features.preferences.impl.analytics

/** Built by the app graph from its dependencies. */
class AnalyticsSettingsPresenter(analyticsPreferencesPresenter: Any?)
