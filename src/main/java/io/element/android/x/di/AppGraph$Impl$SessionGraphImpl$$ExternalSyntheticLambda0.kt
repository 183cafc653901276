package io.element.android.x.di

import dev.zacsweers.metro.Provider

/**
 * The shrinker's provider lambda of the session graph over the app graph it was made in, `f$0`: id 8 provides the
 * UnifiedPush API factory, the others (5, the voice message composer's) the audio focus that the app graph builds,
 * which SendQueues reads through `f$0`.
 */
class `AppGraph$Impl$SessionGraphImpl$$ExternalSyntheticLambda0`(@JvmField val `f$0`: AppGraph.Impl, val id: Int) : Provider<Any> {
    override fun invoke(): Any =
        if (id == 8) AppGraph.Impl.`_access$getDefaultUnifiedPushApiFactory`(`f$0`) else AppGraph.Impl.`_access$getDefaultAudioFocus`(`f$0`)
}
