/*
 * Wraps a fixed-length certificate byte array for identity checks. The constructor caches the
 * content hash, and hashCode and getCertificateHash both return that cached value. equals compares
 * against a remote peer by hash first and by fetched bytes second. Subclasses supply the bytes
 * through getCertificateBytes, which must yield the same content the constructor hashed, or
 * hashing and equality disagree.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;

/**
 * Holds 25 certificate bytes, compared by hash and by content.
 */
public abstract class CertificateHashHolder extends CertificateHashBase {

    public final int certificateHash;

    public CertificateHashHolder(byte[] certificateBytes) {
        NullCheck.checkArgument(certificateBytes.length == 25);
        this.certificateHash = Arrays.hashCode(certificateBytes);
    }

    @Override
    public final int getCertificateHash() {
        return this.certificateHash;
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CertificateHashRemote) {
            try {
                CertificateHashRemote remote = (CertificateHashRemote) other;
                // A hash mismatch rejects the peer without fetching its bytes; a match still needs
                // the byte comparison because different arrays can share a hash.
                if (remote.getCertificateHash() == this.getCertificateHash()) {
                    WrappedObject wrapped = remote.getGoogleCertificate();
                    if (wrapped != null) {
                        byte[] remoteBytes = (byte[]) ObjectWrapperUtil.unwrap(wrapped);
                        return Arrays.equals(this.getCertificateBytes(), remoteBytes);
                    }
                }
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return false;
            }
        }

        return false;
    }

    @Override
    public final WrappedObject getGoogleCertificate() {
        return ObjectWrapperUtil.wrap(this.getCertificateBytes());
    }

    @Override
    public final int hashCode() {
        return this.certificateHash;
    }
}
