/*
 * Holds a table index as a key plus parallel column positions and names, and keeps a set with the
 * first column name.
 */
package unnamed;

import java.util.Set;

public final class TableIndexSpec {
    public final km5.b keyInfo;
    public final int[] columnIndices;
    public final String[] columnNames;
    public final Set columnSet;

    public TableIndexSpec(km5.b keyInfo, int[] columnIndices, String[] columnNames) {
        this.keyInfo = keyInfo;
        this.columnIndices = columnIndices;
        this.columnNames = columnNames;
        // The positions and names are parallel arrays, so their lengths must match; a mismatch
        // calls fec.A, then throw null raises a NullPointerException.
        if(columnIndices.length != columnNames.length) {
            fec.A("Check failed.");
            throw null;
        }
        // holds the first column name, or nothing when there are no columns
        this.columnSet = (columnNames.length == 0 ? 1 : 0) == 0 ? eka.setOf(columnNames[0]) : fka.emptySet();
    }

}
