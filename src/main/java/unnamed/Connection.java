package unnamed;

/**
 * Closeable connection; prepare turns SQL text into a SqliteStatement.
 */
public interface Connection extends AutoCloseable {
    boolean isOpen();

    SqliteStatement prepare(String sql);
}
