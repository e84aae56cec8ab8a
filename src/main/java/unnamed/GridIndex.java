/*
 * Declares -1 as the unknown column and row index, plus a companion.
 */
package unnamed;

public interface GridIndex {
    public static final int UnknownColumn = -1;
    public static final int UnknownRow = -1;
    public static final GridIndexCompanion Companion = GridIndexCompanion.INSTANCE;
}
