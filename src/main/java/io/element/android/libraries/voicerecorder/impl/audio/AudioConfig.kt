package io.element.android.libraries.voicerecorder.impl.audio

/** The voice recorder's audio settings; the graph hands them to the encoder. */
class AudioConfig
