package io.element.android.features.knockrequests.impl.banner

/** Built by the app graph from its dependencies. */
class DefaultKnockRequestsBannerRenderer(presenter: Any?)
