/*
 * Socket adapter factory whose a reports false for every socket and whose b creates a new yu0 on
 * each call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class PlatformSocketAdapterFactory implements us2 {
    @Override // unnamed.us2
    public final boolean a(SSLSocket sslSocket) {
        yu0.Companion.getClass();
        boolean supported = yu0.b;
        return false;
    }

    @Override // unnamed.us2
    public final d2b b(SSLSocket sslSocket) {
        return new yu0();
    }
}
