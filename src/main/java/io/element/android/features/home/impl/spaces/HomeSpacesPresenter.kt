package io.element.android.features.home.impl.spaces

/** The home's spaces presenter, built by the graph from the client and the seen invites store. */
class HomeSpacesPresenter(client: Any?, seenInvitesStore: Any?)
