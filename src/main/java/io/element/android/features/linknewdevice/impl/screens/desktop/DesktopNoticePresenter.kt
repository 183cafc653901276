package io.element.android.features.linknewdevice.impl.screens.desktop

/** The desktop notice screen's presenter, built by the graph from the permissions presenter's factory. */
class DesktopNoticePresenter(permissionsPresenterFactory: Any?)
