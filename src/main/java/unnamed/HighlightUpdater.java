/*
 * Updates the color and note of the highlight rows that match the item, user, selectors, source
 * URL and onsite flag, using the connection it is given as a callback. The statement is prepared,
 * bound, stepped once and closed in a finally block. Any error is rethrown unchanged.
 */
package unnamed;

public final class HighlightUpdater implements Function1 {
    public final HighlightColor highlightColor;
    public final String note;
    public final int itemId;
    public final int userId;
    public final String selectors;
    public final String sourceUrl;
    public final boolean isOnsite;

    public HighlightUpdater(HighlightAndNoteDaoImpl dao, HighlightColor color, String n, int item, int user, String sel, String src, boolean onsite) {
        this.highlightColor = color;
        this.note = n;
        this.itemId = item;
        this.userId = user;
        this.selectors = sel;
        this.sourceUrl = src;
        this.isOnsite = onsite;
    }

    @Override
    public Object invoke(Object connObj) {
        try {
            Connection connection = (Connection) connObj;
            String s = "UPDATE highlightAndNote SET highlightColor = ?, note = ? WHERE itemId = ? AND userId = ? AND selectors = ? AND sourceUrl = ? AND isOnsite = ?";
            SqliteStatement statement = connection.prepare(s);
            try {
                HighlightAndNoteDaoImpl.Companion companion = HighlightAndNoteDaoImpl.Companion;
                // Indexes 1 to 7 follow the placeholders in order, so a change to the SQL text
                // means renumbering these binds.
                statement.bindText(1, HighlightAndNoteDaoImpl.highlightColorToString(this.highlightColor));
                if (this.note == null) {
                    // A null note, selectors or sourceUrl is bound as SQL NULL instead of as text.
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, this.note);
                }
                statement.bindLong(3, this.itemId);
                statement.bindLong(4, this.userId);
                if (this.selectors == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, this.selectors);
                }
                if (this.sourceUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, this.sourceUrl);
                }
                // The boolean is stored as an integer: true binds 1 and false binds 0.
                statement.bindLong(7, this.isOnsite ? 1 : 0);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                // Closing in finally releases the statement even when a bind or the step throws.
                statement.close();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only lets the method end without a return
            // value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
