/*
 * Holds a private copy of a byte range and compares, hashes and prints it by content, so two
 * instances with the same bytes are equal and share a hash code. Both factories reject a null
 * array before copying.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableBytes {
    public final byte[] data;

    /**
     * A null array throws: Logger5.error raises a NullPointerException with the message.
     */
    public static ImmutableBytes copyFrom(byte[] data) {
        if (data == null) {
            Logger5.error("data must be non-null");
            return null;
        }
        return copyFrom(data, 0, data.length);
    }

    public ImmutableBytes(byte[] data, int offset, int length) {
        // Copies rather than keeps the caller's array, so later writes to it do not show through;
        // an offset or length outside the array makes arraycopy throw.
        this.data = new byte[length];
        System.arraycopy(data, offset, this.data, 0, length);
    }

    public static ImmutableBytes copyFrom(byte[] data, int offset, int length) {
        if (data == null) {
            Logger5.error("data must be non-null");
            return null;
        }
        return new ImmutableBytes(data, offset, length);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ImmutableBytes)) {
            return false;
        }
        return Arrays.equals(((ImmutableBytes) obj).data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + com.google.crypto.tink.subtle.Hex.encode(this.data) + ")";
    }
}
