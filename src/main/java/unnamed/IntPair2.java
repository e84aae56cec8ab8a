/*
 * Immutable pair of ints with value equality on both fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public class IntPair2 {
    public final int first;
    public final int second;

    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof IntPair2) {
                IntPair2 pair = (IntPair2)other;
                if (this.first == pair.first && this.second == pair.second) {
                    return true;
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        // XOR makes swapped pairs collide: (3,5) and (5,3) both hash to 6, and any (n,n) hashes to
        // 0, while equals still tells them apart.
        return this.first ^ this.second;
    }

    @NotNull
    public final String toString() {
        // Formats as first(second), so (3,5) prints 3(5).
        StringBuilder builder = (new StringBuilder()).append(this.first).append('(');
        return builder.append(this.second).append(')').toString();
    }
}
