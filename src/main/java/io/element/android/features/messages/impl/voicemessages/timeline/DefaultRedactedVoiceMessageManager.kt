package io.element.android.features.messages.impl.voicemessages.timeline

/** Built by the app graph from its dependencies. */
class DefaultRedactedVoiceMessageManager(dispatchers: Any?, mediaPlayer: Any?)
