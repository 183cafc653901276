/*
 * Starts the native network monitor under Robolectric and takes its single ConnectivityManager
 * callback from the shadow. It then simulates losing the active network and checks the reported
 * statuses, and that close() unregisters the callback.
 */
package org.maplibre.compose.resource

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.nativeffi.runtime.NetworkStatus
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapConnectivityMonitorTest {
    @Test
    fun reportsTheInitialNetworkAndItsLossUntilClosed() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        val seen = mutableListOf<NetworkStatus>()
        val monitor = startNativeNetworkMonitor { seen += it }
        val callback = shadowOf(cm).networkCallbacks.single()
        callback.onLost(network)
        // The first status is reported when the monitor starts, before any callback fires, and the
        // loss adds the second.
        assertEquals(listOf(NetworkStatus(1), NetworkStatus(2)), seen)
        monitor.close()
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
    }
}
