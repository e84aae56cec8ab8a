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

    public final IllegalArgumentException duplicateKeyException() {
        String strValueOf = String.valueOf(this.key);
        String strValueOf2 = String.valueOf(this.firstValue);
        String strValueOf3 = String.valueOf(this.key);
        String strValueOf4 = String.valueOf(this.secondValue);
        StringBuilder sbT = new StringBuilder("Multiple entries with same key: ").append(strValueOf).append("=").append(strValueOf2).append(" and ");
        sbT.append(strValueOf3);
        sbT.append("=");
        sbT.append(strValueOf4);
        return new IllegalArgumentException(sbT.toString());
    }
}
