/*
 * Holds a key and the two values supplied for it, and turns them into an IllegalArgumentException
 * that describes the clash.
 */
package unnamed;

public final class DuplicateEntry {

    public final Object key;

    public final Object firstValue;

    public final Object secondValue;

    public DuplicateEntry(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Builds the exception but does not throw it, so the caller must throw it. The message reads,
     * for example, "Multiple entries with same key: k=1 and k=2". String.valueOf lets null parts
     * print as null.
     */
    public final IllegalArgumentException duplicateKeyException() {
        String keyText = String.valueOf(this.key);
        String firstValueText = String.valueOf(this.firstValue);
        String repeatedKeyText = String.valueOf(this.key);
        String secondValueText = String.valueOf(this.secondValue);
        StringBuilder message = new StringBuilder("Multiple entries with same key: ").append(keyText).append("=").append(firstValueText).append(" and ");
        message.append(repeatedKeyText);
        message.append("=");
        message.append(secondValueText);
        return new IllegalArgumentException(message.toString());
    }
}
