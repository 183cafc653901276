package io.element.android.features.preferences.impl.messagetextsize

/** Built by the app graph from its dependencies. */
class MessageTextSizePresenter(appPreferencesStore: Any?, coroutineScope: Any?)
