/*
 * An immutable value pairing a decoded image with a flag saying whether it was sampled; equality
 * and hashing use both fields.
 */
package unnamed;

import coil3.Image;
import kotlin.jvm.internal.Intrinsics;

public final class DecodeResult {
    public final boolean sampled;
    public final Image image;

    public DecodeResult(Image image, boolean z) {
        this.image = image;
        this.sampled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DecodeResult) {
            DecodeResult other = (DecodeResult) obj;
            return Intrinsics.areEqual(image, other.image) && sampled == other.sampled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the image hash times 31 with the flag's hash. The image must be non-null here
        // or hashCode throws, whereas equals tolerates a null image through areEqual.
        return Boolean.hashCode(sampled) + image.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "DecodeResult(image=" + image + ", isSampled=" + sampled + ")";
    }
}
