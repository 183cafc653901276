package io.element.android.features.logout.impl.direct

/** Built by the session graph; the screens that take it get it from there. */
class DefaultDirectLogoutView
