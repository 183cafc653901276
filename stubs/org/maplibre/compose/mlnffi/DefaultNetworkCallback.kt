// Stand-in for MapLibre Compose's default-network callback: reports each change of the default network.
package org.maplibre.compose.mlnffi

import android.net.ConnectivityManager
import android.net.Network
import org.maplibre.nativeffi.runtime.NetworkStatus

class DefaultNetworkCallback(val onStatus: (NetworkStatus) -> Unit) : ConnectivityManager.NetworkCallback() {
    var currentNetwork: Network? = null

    override fun onAvailable(network: Network) = synchronized(this) {
        currentNetwork = network
        onStatus(NetworkStatus(1))
    }

    override fun onLost(network: Network) = synchronized(this) {
        if (network == currentNetwork) {
            currentNetwork = null
            onStatus(NetworkStatus(2))
        }
    }
}
