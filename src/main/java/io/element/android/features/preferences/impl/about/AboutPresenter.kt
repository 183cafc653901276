package io.element.android.features.preferences.impl.about

/** Built by the session graph; the screens that take it get it from there. */
class AboutPresenter
