package unnamed;

/**
 * An iterator for an array of key-value pairs. This class <b>does not</b> check if the
 * backing array has been modified when it's iterating.
 */
public final class ArrayPairIterator extends ReadOnlyArrayIterator {

    public final EntryFactory parent;

    public ArrayPairIterator(EntryFactory parent) {
        super();
        this.parent = parent;
    }
    
    /**
     * Each call consumes two slots, key then value. A remaining odd slot would pass the check but
     * overrun elements on the value read.
     */
    @Override public Object next() {
        CommonFunctions.assert_(hasRemaining());
        Object key = elements[position++];
        Object value = elements[position++];
        return new CompactMapEntry(parent, key, value);
    }
}
