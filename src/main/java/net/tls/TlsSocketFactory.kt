/*
 * Wraps the socket factory of a TLS SSLContext that uses the platform's default trust managers and
 * no client key. Every createSocket variant delegates and then narrows the socket's enabled
 * protocols. As a Kotlin object, the trust managers and context are built once, on first use.
 */
package net.tls

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

/**
 * Socket factory over the platform's default trust managers that opens TLS 1.2 / 1.3 sockets only.
 */
object TlsSocketFactory : SSLSocketFactory() {

    /**
     * init with a null KeyStore makes the factory fall back to the system's default trust store.
     * This property must stay above delegate, because object properties initialise in declaration
     * order and delegate reads it.
     */
    val trustManagers: Array<TrustManager> =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            init(null as KeyStore?)
            trustManagers
        }

    private val delegate: SSLSocketFactory = SSLContext.getInstance("TLS").run {
        // Null key managers mean no client certificate is offered; a null SecureRandom lets the
        // context pick its default.
        init(null, trustManagers, null)
        socketFactory
    }

    private val protocols = arrayOf("TLSv1.2", "TLSv1.3")

    private fun enableTls(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // Keeps only those of TLSv1.2 and TLSv1.3 that the socket supports. For example, a
            // socket supporting TLSv1, TLSv1.1 and TLSv1.2 ends with only TLSv1.2. Non-SSL sockets
            // pass through unchanged.
            socket.enabledProtocols = protocols.filter { it in socket.supportedProtocols }.toTypedArray()
        }
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))
}
