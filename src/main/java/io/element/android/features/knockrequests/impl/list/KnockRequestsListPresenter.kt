package io.element.android.features.knockrequests.impl.list

/** Built by the room graph; the screens that take it get it from there. */
class KnockRequestsListPresenter
