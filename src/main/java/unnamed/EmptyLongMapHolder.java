/*
 * Holds one shared LongKeyedMap built empty, with zero-length key and value arrays.
 */
package unnamed;

public abstract class EmptyLongMapHolder
{
    public static final LongKeyedMap empty;
    
    static {
        empty = new LongKeyedMap(0, new long[0], new Object[0]);
    }
}
