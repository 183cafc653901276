// Stand-in for the Rust SDK's HTTP client (the native library can't be had): it runs the GET
// itself over java.net, through the proxy and with the user agent of its settings.
package org.gallarel.rustcomponents.sdk

import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI

public class HttpSettings(
    public val disableSslVerification: Boolean,
    public val proxy: String?,
    public val userAgent: String?,
    public val additionalRootCertificates: List<ByteArray>?,
    public val disableBuiltInRootCertificates: Boolean,
)

public class RequestConfig(public val timeoutMs: Long? = null)

public sealed class HttpClientException(message: String) : Exception(message) {
    public class GetUrl(public val msg: String) : HttpClientException(msg)
}

public class HttpClient private constructor(private val settings: HttpSettings, private val config: RequestConfig) : AutoCloseable {
    /**
     * Only the proxy and user agent of the settings are used here; disableSslVerification,
     * additionalRootCertificates and disableBuiltInRootCertificates are ignored, so TLS uses the
     * JVM's default trust store, whereas the SDK's client is configured by these settings.
     */
    public fun getUrl(url: String): ByteArray {
        val proxy = settings.proxy?.let { URI(it) }?.let { Proxy(Proxy.Type.HTTP, InetSocketAddress(it.host, it.port)) } ?: Proxy.NO_PROXY
        val connection = URI(url).toURL().openConnection(proxy) as HttpURLConnection
        try {
            settings.userAgent?.let { connection.setRequestProperty("User-Agent", it) }
            config.timeoutMs?.let { connection.connectTimeout = it.toInt(); connection.readTimeout = it.toInt() }
            val code = connection.responseCode
            if (code !in 200..299) throw HttpClientException.GetUrl("GET $url failed with HTTP $code")
            return connection.inputStream.use { it.readBytes() }
        } catch (e: java.io.IOException) {
            throw HttpClientException.GetUrl(e.message ?: e.toString())
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The body is empty because this stub holds no native handle, whereas closing a
     * UniFFI-generated object frees its native handle.
     */
    override fun close() {}

    public companion object {
        public fun fromSettings(settings: HttpSettings, config: RequestConfig): HttpClient = HttpClient(settings, config)
    }
}
