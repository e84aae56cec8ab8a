/*
 * Looks up a column index by name, retrying with the name wrapped in backticks; -1 when neither
 * form matches.
 */
package unnamed;

public abstract class ColumnIndexes {
    public static final int columnIndexOf(w0a statement, String name) {
        int index = x0a.columnIndexOfCommon(statement, name);
        if(index >= 0) {
            return index;
        }
        // fall back to the backtick-quoted column name
        index = x0a.columnIndexOfCommon(statement, '`' + name + '`');
        return index < 0 ? -1 : index;
    }
}
