/*
 * Contract that checks whether an SSLSocket matches and wraps such sockets as PlatformSocket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean matchesSocket(SSLSocket sslSocket);

    PlatformSocket adapt(SSLSocket sslSocket);
}
