/*
 * Configures TLS sockets through Conscrypt's static helpers: it turns on session tickets,
 * advertises the ALPN protocol names, and reads back the protocol that was negotiated. Each
 * socket-level call first checks isSupported, so a socket that is not a Conscrypt socket is left
 * unchanged and yields null. The companion matcher lets DeferredSocketAdapter create this adapter
 * lazily, once TLS features are enabled and a Conscrypt socket turns up.
 */
package a

import javax.net.ssl.SSLSocket

/** A platform adapter that uses `org.conscrypt.Conscrypt` types. */
class ConscryptSocketAdapter : PlatformAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean {
    return org.conscrypt.Conscrypt.isConscrypt(sslSocket)
  }

  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol2>) {
    if (isSupported(sslSocket)) {
      org.conscrypt.Conscrypt.setUseSessionTickets(sslSocket, true)
      val names =
        ProtocolNames.toNames(protocols).toTypedArray<String>()
      org.conscrypt.Conscrypt.setApplicationProtocols(sslSocket, names)
    }
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return when {
      isSupported(sslSocket) -> org.conscrypt.Conscrypt.getApplicationProtocol(sslSocket)
      else -> null
    }
  }

  override fun isAvailable(): Boolean {
    return TlsFeatures.isEnabled()
  }

  companion object {
    val matcher: DeferredSocketAdapter.SocketMatcher = object : DeferredSocketAdapter.SocketMatcher {
      override fun matches(sslSocket: SSLSocket): Boolean =
        TlsFeatures.isEnabled() && org.conscrypt.Conscrypt.isConscrypt(sslSocket)

      override fun create(sslSocket: SSLSocket): PlatformAdapter = ConscryptSocketAdapter()
    }
  }
}
