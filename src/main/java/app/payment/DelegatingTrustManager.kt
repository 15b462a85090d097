/*
 * Routes TLS operations to the first handler that claims a given socket or socket factory, and
 * answers cleartext and chain-cleaning questions through Android platform APIs. The handler list
 * is built once per instance from the built-in handler plus three lazily wrapped provider
 * handlers, keeping only those reporting support. When no handler matches, each override returns
 * null or does nothing.
 */
package app.payment

import android.os.Build
import android.security.NetworkSecurityPolicy

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class DelegatingTrustManager : ProtocolNames() {
    /**
     * Order matters: find takes the first match, so the built-in handler wins over the provider
     * handlers.
     */
    private val delegates: List<TlsSocketHandler> =
            listOfNotNull(
                BuiltInSocketHandler.Companion.createIfSupported(),
                LazySocketHandler(PrimaryProviderSocketHandler.Companion.handlerFactory()),
                LazySocketHandler(SecondaryProviderSocketHandler.Companion.handlerFactory()),
                LazySocketHandler(TertiaryProviderSocketHandler.Companion.handlerFactory()),
            ).filter { it.isSupported() }

    override fun findTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        val delegate = delegates.find { it.matchesSocketFactory(sslSocketFactory) } ?: return null
        return delegate.trustManager(sslSocketFactory)
    }

    override fun configureTlsSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        alpnProtocols: List<HttpProtocol>,
    ) {
        val delegate = delegates.find { it.matchesSocket(sslSocket) } ?: return
        delegate.configureTlsExtensions(sslSocket, hostname, alpnProtocols)
    }

    override fun selectSocketProtocol(sslSocket: SSLSocket): String? {
        val delegate = delegates.find { it.matchesSocket(sslSocket) } ?: return null
        return delegate.selectedProtocol(sslSocket)
    }

    /**
     * Defers to the app's Android network security policy for this host.
     */
    override fun isCleartextPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    /**
     * Uses the superclass cleaner when no trust-manager-based cleaner can be created.
     */
    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): ChainCleaner =
        TrustManagerChainCleaner.Companion.create(trustManager) ?: super.buildCertificateChainCleaner(trustManager)

    companion object {
        // Evaluated once when the companion loads; it needs Android and API level 29 (Q) or later.
        val isSupported: Boolean =
            ProtocolNames.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        fun createIfSupported(): ProtocolNames? = if (isSupported) {
            DelegatingTrustManager()
        } else null
    }
}
