/*
 * Holds the four-character type code, declared size and minimum header size of an atom whose size
 * is too small, and renders them as readable text.
 */
package unnamed;

public final class AtomSizeTooSmallInfo implements SizedAtom {
    public final long atomSize;
    public final int atomType;
    public final int minHeaderSize;

    public AtomSizeTooSmallInfo(int atomType, long atomSize, int minHeaderSize) {
        this.atomType = atomType;
        this.atomSize = atomSize;
        this.minHeaderSize = minHeaderSize;
    }

    @Override
    public final String toString() {
        // The builder stops after "minHeaderSize=", so StringBuilderUtils.appendAndBuild receives
        // the value and the closing brace to finish the text.
        StringBuilder builder = new StringBuilder("AtomSizeTooSmall{type=").append(Bytes.toFourccString(this.atomType))
                .append(", size=").append(this.atomSize).append(", minHeaderSize=");
        return StringBuilderUtils.appendAndBuild(this.minHeaderSize, "}", builder);
    }
}
