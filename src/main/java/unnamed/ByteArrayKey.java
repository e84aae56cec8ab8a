/*
 * Wraps a byte array as a key compared by content: equals and hashCode use the bytes, toString
 * gives hex, and ordering puts shorter arrays first.
 */
package unnamed;

import com.google.crypto.tink.subtle.Hex;
import java.util.Arrays;

public final class ByteArrayKey implements Comparable<ByteArrayKey> {

    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        // The copy stops later writes to the caller's array from changing this key.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    @Override
    public String toString() {
        return Hex.encode(bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayKey)) {
            return false;
        }
        return Arrays.equals(bytes, ((ByteArrayKey) obj).bytes);
    }

    @Override
    public int compareTo(ByteArrayKey o) {
        if (bytes.length != o.bytes.length) {
            return bytes.length - o.bytes.length;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != o.bytes[i]) {
                // Bytes compare signed, so 0x80 (-128) sorts before 0x01.
                return bytes[i] - o.bytes[i];
            }
        }
        return 0;
    }
}
