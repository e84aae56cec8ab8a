/*
 * Feeds bytes into a javax.crypto Mac and, on g, finishes it with doFinal and wraps the digest in
 * a qs4. The done flag makes each instance single-use: every update method and g check it first,
 * and g sets it, so any call after g fails the state check.
 */
package unnamed;

import javax.crypto.Mac;

public final class MacHasher extends d1 {
    public boolean done;
    public final Mac mac;

    public MacHasher(Mac mac) {
        this.mac = mac;
    }

    @Override
    public final ts4 g() {
        mu8.checkState(!this.done, "Cannot re-use a Hasher after calling hash() on it");
        this.done = true;
        byte[] digest = this.mac.doFinal();
        return new qs4(digest);
    }

    @Override
    public final void j(byte b) {
        mu8.checkState(!this.done, "Cannot re-use a Hasher after calling hash() on it");
        this.mac.update(b);
    }

    @Override
    public final void l(int offset, byte[] b, int length) {
        mu8.checkState(!this.done, "Cannot re-use a Hasher after calling hash() on it");
        this.mac.update(b, offset, length);
    }

    @Override
    public final void m(byte[] bytes) {
        mu8.checkState(!this.done, "Cannot re-use a Hasher after calling hash() on it");
        this.mac.update(bytes);
    }
}
