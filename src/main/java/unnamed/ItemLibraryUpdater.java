/*
 * Function1 run with a Connection that issues one parameterized UPDATE on the itemLibrary table,
 * chosen by kind. Kind 0 writes animationStyle and kind 1 writes readingMode for an itemId and
 * userId, while any other kind sets isAllowDownload and isActive for an itemId. The three int
 * fields fill the three placeholders in order, with first bound as a long. Kinds 0 and 1 return
 * Unit, and the other kind returns the changed-row count read before the statement is closed.
 */
package unnamed;

public final class ItemLibraryUpdater implements Function1 {
    public final int kind;
    public final int first;
    public final int second;
    public final int third;

    /**
     * Arguments come in the order first, second, third, then kind, which differs from the field
     * order, so callers must pass kind last.
     */
    public ItemLibraryUpdater(int first, int second, int third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(final Object obj) {
        try {
            Connection connection = (Connection) obj;
            switch (this.kind) {
                case 0: {
                    ItemSettingsDaoImpl.Companion companion = ItemSettingsDaoImpl.Companion;
                    SqliteStatement statement = connection.prepare("UPDATE itemLibrary SET animationStyle = ? WHERE itemId = ? AND userId = ?");
                    long value = first;
                    try {
                        statement.bind(1, value);
                        statement.bind(2, second);
                        statement.bind(3, third);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ItemSettingsDaoImpl.Companion companion = ItemSettingsDaoImpl.Companion;
                    SqliteStatement statement = connection.prepare("UPDATE itemLibrary SET readingMode = ? WHERE itemId = ? AND userId = ?");
                    long value = first;
                    try {
                        statement.bind(1, value);
                        statement.bind(2, second);
                        statement.bind(3, third);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ItemLibraryDaoImpl.Companion companion = ItemLibraryDaoImpl.Companion;
                    // OR REPLACE applies SQLite's REPLACE conflict handling when the new values
                    // break a uniqueness constraint.
                    SqliteStatement statement = connection.prepare("UPDATE OR REPLACE itemLibrary SET isAllowDownload = ?, isActive = ? WHERE itemId = ?");
                    long value = first;
                    int totalChangedRows;
                    try {
                        statement.bind(1, value);
                        statement.bind(2, second);
                        statement.bind(3, third);
                        statement.step();
                        // The count is taken after step and before close, then boxed as an Integer
                        // on return.
                        totalChangedRows = DbUtils.getTotalChangedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return totalChangedRows;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions from the statement calls unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
