/*
 * An activity whose only work is to fill its six lateinit fields from the application's app graph
 * when it is created.
 */
package io.element.android.features.lockscreen.impl.unlock.activity

import android.app.Activity
import android.os.Bundle
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.ElementXApplication

/** Asks for the PIN before the app opens; the app graph injects its members. */
class PinUnlockActivity : Activity() {
    /**
     * This field and the five below stay unset until onCreate injects them, and reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenterFactory: PinUnlockPresenter.Factory
    lateinit var lockScreenService: DefaultLockScreenService
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var buildMeta: BuildMeta

    /**
     * The cast throws ClassCastException if the app runs under any Application class other than
     * ElementXApplication.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ElementXApplication).appGraph.inject(this)
        // This call runs after injection, so the fields are already set when the superclass
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
