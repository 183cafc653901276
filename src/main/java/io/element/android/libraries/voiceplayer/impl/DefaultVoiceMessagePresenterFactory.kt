package io.element.android.libraries.voiceplayer.impl

/** Built by the app graph from its dependencies. */
class DefaultVoiceMessagePresenterFactory(analyticsService: Any?, sessionCoroutineScope: Any?, voiceMessagePlayerFactory: Any?, voicePlayerStore: Any?)
