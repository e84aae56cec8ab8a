/*
 * Value holder for a private IME options string that may be null; equality, hash code and string
 * form depend only on that string.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformImeOptions {
    public static final int $stable = 0;
    public final String privateImeOptions;

    public PlatformImeOptions(String privateImeOptions, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask means the argument was omitted, so the field becomes null. For example,
        // the no-argument constructor passes mask 1 and gets null.
        this((mask & 1) != 0 ? null : privateImeOptions);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformImeOptions)) {
            return false;
        }
        return Intrinsics.areEqual(this.privateImeOptions, ((PlatformImeOptions) other).privateImeOptions);
    }

    @Override
    public final int hashCode() {
        String str = this.privateImeOptions;
        // A null string hashes to 0, which agrees with equals treating two null strings as equal.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return HashCodeUtils.concat("PlatformImeOptions(privateImeOptions=", this.privateImeOptions, ")");
    }

    public PlatformImeOptions(String privateImeOptions) {
        this.privateImeOptions = privateImeOptions;
    }

    public PlatformImeOptions() {
        this(null, 1, null);
    }
}
