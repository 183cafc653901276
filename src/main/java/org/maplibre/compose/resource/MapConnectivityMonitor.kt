/*
 * Registers a default-network callback with the system ConnectivityManager and seeds it with the
 * currently active network and a first status report. It returns a handle whose close unregisters
 * that callback.
 */
package org.maplibre.compose.resource

import android.net.ConnectivityManager
import org.jsoup.Jsoup
import org.maplibre.compose.mlnffi.DefaultNetworkCallback
import org.maplibre.nativeffi.runtime.NetworkStatus

internal fun startNativeNetworkMonitor(onStatus: (NetworkStatus) -> Unit): AutoCloseable {
  val cm = Jsoup.getContext().getSystemService(ConnectivityManager::class.java)!!
  val callback = DefaultNetworkCallback(onStatus)

  // Holding the callback's monitor here makes any callback code that locks the same object wait
  // until currentNetwork and the first status are in place.
  synchronized(callback) {
    cm.registerDefaultNetworkCallback(callback)
    val initial = cm.activeNetwork
    synchronized(callback) {
      callback.currentNetwork = initial
      // 1 when a default network is present, 2 when there is none
      callback.onStatus(NetworkStatus(if (initial != null) 1 else 2))
    }
  }

  return AutoCloseable { cm.unregisterNetworkCallback(callback) }
}
