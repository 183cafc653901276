package org.gallarel.rustcomponents.sdk

/** Marks an audio message as a voice message. */
class UnstableVoiceContent {
    override fun equals(other: Any?) = other is UnstableVoiceContent

    override fun hashCode() = 0
}
