/*
 * Supplies the lock screen's configuration through one shared Metro factory that builds a default
 * LockScreenConfig.
 */
package io.element.android.features.lockscreen.impl.di

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.LockScreenConfig

/** The lock screen's configuration. */
class LockScreenConfigBindingContainer {
    class ProvidesLockScreenConfigMetroFactory private constructor() : Factory<LockScreenConfig> {
        /**
         * Each call builds a new config with the default 90-second grace period.
         */
        override fun invoke(): LockScreenConfig = LockScreenConfig()

        companion object {
            // The only instance, since the constructor is private.
            @JvmField val INSTANCE = ProvidesLockScreenConfigMetroFactory()
        }
    }
}
