/*
 * Given a database connection, runs one UPDATE on itemLibrary for the row matching an item id and
 * user id, then returns UnitResult. It sets reading progress, selector, max page and last read
 * time. The values are captured at construction and bound as parameters 1 to 6 in the SQL
 * placeholder order.
 */
package unnamed;

public final class UpdateLibraryItemQuery implements Function1 {

    public final int progressReading;
    public final String recentSelector;
    public final int maxPage;
    public final String lastReadTime;
    public final int itemId;
    public final int userId;

    /**
     * lastReadTime is the last constructor argument but the fourth bound value; keep both orders
     * in mind when changing either.
     */
    public UpdateLibraryItemQuery(int progressReading, String recentSelector, int maxPage, int itemId, int userId, String lastReadTime) {
        this.progressReading = progressReading;
        this.recentSelector = recentSelector;
        this.maxPage = maxPage;
        this.lastReadTime = lastReadTime;
        this.itemId = itemId;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int progressReading = this.progressReading;
            String recentSelector = this.recentSelector;
            int maxPage = this.maxPage;
            String lastReadTime = this.lastReadTime;
            int itemId = this.itemId;
            int userId = this.userId;
            // The argument must be a DbConnection; any other type throws ClassCastException, which
            // is rethrown.
            DbConnection connection = (DbConnection) obj;
            ItemLibraryDao.Companion companion = ItemLibraryDao.Companion;
            DbStatement statement = connection.prepare("UPDATE itemLibrary SET progressReading = ?, recentSelector = ?, maxPage = ?, lastReadTime = ? WHERE itemId = ? AND userId = ?");
            // The int values widen to long for bindLong without loss.
            long progress = progressReading;
            try {
                statement.bindLong(1, progress);
                statement.bindText(2, recentSelector);
                statement.bindLong(3, maxPage);
                statement.bindText(4, lastReadTime);
                statement.bindLong(5, itemId);
                statement.bindLong(6, userId);
                statement.step();
            } finally {
                statement.close();
            }
            return UnitResult.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, checked exceptions included, leaves unchanged through rethrow rather
            // than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
