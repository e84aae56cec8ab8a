/*
 * Weighs every entry as 1, whatever its key or value.
 */
package unnamed;

public enum ConstantWeigher {
    INSTANCE;

    public int weigh(Object key, Object value) {
        return 1;
    }
}
