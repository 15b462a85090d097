/*
 * Builds a key manager and a trust manager from a client identity, its certificate chain, trusted
 * issuers and names. The managers are then used to make SSL contexts and socket factories. The
 * Builder only collects settings; build calls newKeyManager and newTrustManager once each and
 * stores the results in an immutable TlsConfig. Each sslContext call creates and initializes a new
 * context with its own SecureRandom, and socketFactory makes a new context every time too.
 */
package app.payment

import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509KeyManager
import javax.net.ssl.X509TrustManager

class TlsConfig private constructor(
    val keyManager: X509KeyManager,
    val trustManager: X509TrustManager,
) {
    class Builder {
        private var keyManagerSource: ClientIdentity? = null
        /**
         * Stays null until keyManager is called, and then build passes an empty certificate list.
         */
        private var certificates: Array<out X509Certificate>? = null
        private val issuers: MutableList<X509Certificate> = mutableListOf()
        private val names: MutableList<String> = mutableListOf()

        /**
         * A second call replaces the earlier source and certificates instead of adding to them.
         */
        fun keyManager(source: ClientIdentity, vararg certs: X509Certificate): Builder {
            this.keyManagerSource = source
            // Spreading into arrayOf makes a copy, so later changes to the caller's array do not
            // reach the builder.
            this.certificates = arrayOf(*certs)
            return this
        }

        fun addIssuer(certificate: X509Certificate): Builder {
            issuers.add(certificate)
            return this
        }

        /**
         * Adds the platform default trust manager's accepted issuers to any already added; the
         * list is not deduplicated.
         */
        fun addTrustedIssuers(): Builder {
            val trusted = TlsPlatform.current().defaultTrustManager().acceptedIssuers
            this.issuers += trusted
            return this
        }

        fun addName(name: String): Builder {
            names.add(name)
            return this
        }

        fun build(): TlsConfig {
            // Takes a read-only snapshot of the names collected so far.
            val entries = names.toReadOnlyList()
            val keyManager = newKeyManager(
                null,
                keyManagerSource,
                *(certificates ?: emptyArray()),
            )
            val trustManager = newTrustManager(
                null,
                issuers,
                entries,
            )
            return TlsConfig(keyManager, trustManager)
        }
    }

    /**
     * At level ERROR, Kotlin calls to this function do not compile; the property gives the same
     * value.
     */
    @Deprecated(message = "moved to val", replaceWith = ReplaceWith(expression = "keyManager"), level = DeprecationLevel.ERROR)
    fun keyManager(): X509KeyManager = keyManager

    @Deprecated(message = "moved to val", replaceWith = ReplaceWith(expression = "trustManager"), level = DeprecationLevel.ERROR)
    fun trustManager(): X509TrustManager = trustManager

    fun socketFactory(): SSLSocketFactory = sslContext().socketFactory

    fun sslContext(): SSLContext {
        val sslContext = TlsPlatform.current().newSslContext()
        sslContext.init(
            arrayOf<KeyManager>(keyManager),
            arrayOf<TrustManager>(trustManager),
            SecureRandom(),
        )
        return sslContext
    }
}
