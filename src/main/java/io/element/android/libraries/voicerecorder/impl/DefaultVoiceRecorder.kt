package io.element.android.libraries.voicerecorder.impl

/** Built by the room graph; the screens that take it get it from there. */
class DefaultVoiceRecorder
