// Stand-in for coil's network fetcher (coil-network is not on the class path): its factory keeps the
// function that gives the network client; a fetcher reads its URL's bytes through that OkHttp client.
package coil3.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class NetworkFetcher(val url: String, val networkClient: () -> Any?) {
    class Factory(val networkClient: () -> Any?)

    /** The response body's bytes; a failed response is an error. */
    suspend fun fetch(): ByteArray = withContext(Dispatchers.IO) {
        (networkClient() as OkHttpClient).newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code} for $url" }
            response.body!!.bytes()
        }
    }
}
