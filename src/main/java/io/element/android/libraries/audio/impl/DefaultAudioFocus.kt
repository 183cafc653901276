package io.element.android.libraries.audio.impl

import android.content.Context

/** Requests and abandons the audio focus for calls and voice messages. */
class DefaultAudioFocus(context: Context)
