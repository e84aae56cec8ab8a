/*
 * Declares an auto-closeable connection that reports whether it is open and prepares SQLite
 * statements.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
public interface Connection extends AutoCloseable {
    boolean isOpen();

    SQLiteStatement prepare(String sql);
}
