/*
 * Contract for each TLS handler that DelegatingTrustManager picks per socket or factory; by
 * default, factory matching and trust-manager extraction report no support.
 */
package app.payment

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

interface TlsSocketHandler {
    fun isSupported(): Boolean

    fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean = false

    fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun selectedProtocol(sslSocket: SSLSocket): String?

    fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        alpnProtocols: List<HttpProtocol>,
    )
}
