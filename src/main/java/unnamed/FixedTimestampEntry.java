/*
 * A final TimestampEntry that passes its five long values unchanged to the parent constructor.
 */
package unnamed;

public final class FixedTimestampEntry extends TimestampEntry {
    public FixedTimestampEntry(long first, long second, long third, long fourth, long fifth) {
        super(first, second, third, fourth, fifth);
    }
}
