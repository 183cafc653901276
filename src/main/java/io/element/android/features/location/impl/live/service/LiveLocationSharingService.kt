/*
 * Android service for live location sharing; it gets its dependencies from the app graph when it
 * is created and offers no binding.
 */
package io.element.android.features.location.impl.live.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.compose.ui.autofill.PlatformAutofillManagerImpl
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope

/** The foreground service that keeps live location sharing going; the app graph injects its members. */
class LiveLocationSharingService : Service() {
    /**
     * Set by appGraph.inject in onCreate; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coordinator: LiveLocationSharingCoordinator
    lateinit var notificationCreator: PlatformAutofillManagerImpl
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var appForegroundStateService: DefaultAppForegroundStateService
    lateinit var coroutineDispatchers: CoroutineDispatchers
    lateinit var appCoroutineScope: CoroutineScope

    /**
     * Injects first, then calls super.onCreate(); the cast throws ClassCastException if the
     * application is not an ElementXApplication.
     */
    override fun onCreate() {
        (application as ElementXApplication).appGraph.inject(this)
        super.onCreate()
    }

    /**
     * Returning null means a client binding to this service gets no IBinder.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
