package io.element.android.x.di

import dev.zacsweers.metro.Provider

/**
 * The shrinker's provider lambda of the session graph over the app graph it was made in: SendQueues reads its
 * graph, `f$0`, for the audio focus that the app graph builds, which is what it provides.
 */
class `AppGraph$Impl$SessionGraphImpl$$ExternalSyntheticLambda0`(@JvmField val `f$0`: AppGraph.Impl, val id: Int) : Provider<Any> {
    override fun invoke(): Any = AppGraph.Impl.`_access$getDefaultAudioFocus`(`f$0`)
}
