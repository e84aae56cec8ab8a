/*
 * Wraps a supplier of java.util.zip.Checksum objects as a 32-bit hash function. Each newHasher
 * call pairs this function with a checksum taken from the supplier, and toString returns the name
 * given at construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.zip.Checksum;

public final class ChecksumHashFunction extends HashFunction implements Serializable {

    private static final long serialVersionUID = 0L;
    public final ChecksumSupplier checksumSupplier;
    public final String toStringName;

    public ChecksumHashFunction(ChecksumSupplier checksumSupplier, String toStringName) {
        super(0);
        // A null supplier or name is rejected here, at construction, rather than when a hasher is
        // first made.
        this.checksumSupplier = Preconditions4.checkNotNull(checksumSupplier);
        Preconditions4.checkArgument(true, "bits (%s) must be either 32 or 64", 32);
        this.toStringName = Preconditions4.checkNotNull(toStringName);
    }

    @Override
    public final int bits() {
        return 32;
    }

    @Override
    public final ByteOutputBuilder newHasher() {
        // The supplier is asked anew for each hasher, and its result is cast to Checksum, so a
        // supplier of another type fails here with ClassCastException.
        return new ChecksumByteOutputBuilder(this, (Checksum) this.checksumSupplier.get());
    }

    @Override
    public final String toString() {
        return this.toStringName;
    }
}
