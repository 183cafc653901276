// Stand-in for coil's network fetcher (coil-network is not on the class path): its factory keeps the
// function that gives the network client.
package coil3.network

class NetworkFetcher {
    class Factory(val networkClient: () -> Any?)
}
