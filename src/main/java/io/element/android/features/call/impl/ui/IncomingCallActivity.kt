/*
 * Shows a ringing call's screen. When it is created, it asks the app graph to fill its seven
 * lateinit members and then runs the platform Activity setup.
 */
package io.element.android.features.call.impl.ui

import android.app.Activity
import android.os.Bundle
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope

/** Shows a ringing call; the app graph injects its members. */
class IncomingCallActivity : Activity() {
    /**
     * These members are set only by the injection in onCreate, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var elementCallEntryPoint: DefaultElementCallEntryPoint
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var buildMeta: BuildMeta
    lateinit var appCoroutineScope: CoroutineScope

    /**
     * Injection runs before super.onCreate, so the members are already set for anything the base
     * call starts; the cast fails if the application is not ElementXApplication.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ElementXApplication).appGraph.inject(this)
        super.onCreate(savedInstanceState)
    }
}
