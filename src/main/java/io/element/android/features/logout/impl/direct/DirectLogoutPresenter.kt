package io.element.android.features.logout.impl.direct

/** Built by the app graph from its dependencies. */
class DirectLogoutPresenter(val matrixClient: Any?, val classId: Int)
