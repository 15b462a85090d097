/*
 * Connects OkHttp's TLS setup to Android's SSLSockets API, which needs API level 29 or later. The
 * companion's createAdapter returns an adapter only when that check passes. matchesSocket accepts
 * sockets that SSLSockets supports. configureTlsExtensions turns on session tickets and sets ALPN
 * names before the handshake, and getSelectedProtocol reads the negotiated protocol afterwards.
 */
package a

import okhttp3.internal.platform.Platform
import okhttp3.Protocol
import okhttp3.internal.platform.android.SocketAdapter
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter implemented on top of [SSLSockets] provided in the Android platform.
 */
class SslSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostName: String?,
        protocols: List<Protocol>
    ) {
        try {
            // Enable session tickets.
            SSLSockets.setUseSessionTickets(sslSocket, true)

            // The parameters are edited on a copy and only take effect once assigned back to the
            // socket below.
            val sslParameters = sslSocket.sslParameters

            // Enable ALPN.
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // Rewrapping as IOException lets callers treat platform argument failures like other
            // connection errors.
            throw IOException("Android internal error", e)
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val alpnResult = sslSocket.applicationProtocol
        // Handle null or empty as no ALPN.
        return if (alpnResult == null || alpnResult == "") null else alpnResult
    }

    override fun isSupported(): Boolean = Companion.isSupported()

    companion object {
        fun createAdapter(): SocketAdapter? = if (isSupported()) SslSocketAdapter() else null
        fun isSupported(): Boolean {
            return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
        }
    }
}
