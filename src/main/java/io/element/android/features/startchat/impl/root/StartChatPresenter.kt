package io.element.android.features.startchat.impl.root

/** The start chat screen's presenter, built by the graph from its dependencies. */
class StartChatPresenter(userListPresenterFactory: Any?, userRepository: Any?, userListDataStore: Any?, startDMAction: Any?, buildMeta: Any?)
