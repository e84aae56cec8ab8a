/*
 * Runs a parameterized SELECT on the highlightAndNote table for one item, one user and one onsite
 * flag, and maps each returned row into a HighlightAndNoteEntity. The three filter values and the
 * DAO are captured at construction. invoke then receives the connection as its argument, prepares
 * the statement, binds the parameters, resolves column indexes by name and steps through the rows.
 * The statement is closed whether mapping succeeds or throws, and any throwable leaves invoke
 * unchecked.
 */
package unnamed;

import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity;

import java.util.ArrayList;
import java.util.Date;

public final class HighlightAndNoteQuery implements dg4 {
    public final HighlightAndNoteDaoImpl converter;
    public final boolean isOnsite;
    public final int itemId;
    public final int userId;

    public HighlightAndNoteQuery(int itemId, int userId, boolean isOnsite, HighlightAndNoteDaoImpl highlightAndNoteDaoImpl) {
        this.itemId = itemId;
        this.userId = userId;
        this.isOnsite = isOnsite;
        this.converter = highlightAndNoteDaoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int itemId = this.itemId;
            int userId = this.userId;
            // The flag is bound as an integer, 1 for true and 0 for false, which matches how
            // isOnsite is read back below, where any nonzero value means true.
            int onsiteFlag = this.isOnsite ? 1 : 0;
            HighlightAndNoteDaoImpl highlightAndNoteDaoImpl = this.converter;
            p0a _connection = (p0a) obj;
            HighlightAndNoteDaoImpl.Companion companion = HighlightAndNoteDaoImpl.Companion;
            w0a statement = _connection.p0("SELECT * FROM highlightAndNote WHERE itemId = ? AND userId = ? AND isOnsite = ?");
            try {
                // Parameter indexes are 1-based and follow the order of the three placeholders in
                // the SQL text.
                statement.b(1, itemId);
                statement.b(2, userId);
                statement.b(3, onsiteFlag);
                // Indexes are looked up by column name once, before the loop, so the row mapping
                // does not depend on the column order that SELECT * returns.
                int columnIndexOrThrow = x0a.getColumnIndexOrThrow(statement, "itemId");
                int columnIndexOrThrow2 = x0a.getColumnIndexOrThrow(statement, "sourceUrl");
                int columnIndexOrThrow3 = x0a.getColumnIndexOrThrow(statement, "selectors");
                int columnIndexOrThrow4 = x0a.getColumnIndexOrThrow(statement, "highlightColor");
                int columnIndexOrThrow5 = x0a.getColumnIndexOrThrow(statement, "selectedText");
                int columnIndexOrThrow6 = x0a.getColumnIndexOrThrow(statement, "note");
                int columnIndexOrThrow7 = x0a.getColumnIndexOrThrow(statement, "userId");
                int columnIndexOrThrow8 = x0a.getColumnIndexOrThrow(statement, "date");
                int columnIndexOrThrow9 = x0a.getColumnIndexOrThrow(statement, "isOnsite");
                int columnIndexOrThrow10 = x0a.getColumnIndexOrThrow(statement, "id");
                // If the loop body never runs, this empty list is returned, never null.
                ArrayList arrayList = new ArrayList();
                while (statement.l0()) {
                    int rowItemId = (int) statement.getLong(columnIndexOrThrow);
                    // Nullable text columns are checked with isNull first and become Java null
                    // instead of being read.
                    String sourceUrl = statement.isNull(columnIndexOrThrow2) ? null : statement.d0(columnIndexOrThrow2);
                    String selectors = statement.isNull(columnIndexOrThrow3) ? null : statement.d0(columnIndexOrThrow3);
                    // highlightColor is read without a null check and converted from its stored
                    // string by the DAO's static helper.
                    HighlightColor highlightColor = HighlightAndNoteDaoImpl.stringToHighlightColor(statement.d0(columnIndexOrThrow4));
                    String selectedText = statement.isNull(columnIndexOrThrow5) ? null : statement.d0(columnIndexOrThrow5);
                    String note = statement.isNull(columnIndexOrThrow6) ? null : statement.d0(columnIndexOrThrow6);
                    int rowUserId = (int) statement.getLong(columnIndexOrThrow7);
                    // The date column holds a long that the DAO's converter turns into a Date.
                    Date date = highlightAndNoteDaoImpl.converter.fromTimeMillisToDate(statement.getLong(columnIndexOrThrow8));
                    // isOnsite is stored as an integer: 0 gives false, and 1 or any other nonzero
                    // value gives true.
                    HighlightAndNoteEntity highlightAndNoteEntity = new HighlightAndNoteEntity(rowItemId, sourceUrl, selectors, highlightColor, selectedText, note, rowUserId, date, ((int) statement.getLong(columnIndexOrThrow9)) != 0);
                    // id is not a constructor argument, so it is set on the entity after
                    // construction.
                    highlightAndNoteEntity.setId((int) statement.getLong(columnIndexOrThrow10));
                    arrayList.add(highlightAndNoteEntity);
                }
                return arrayList;
            } finally {
                // Closing in finally releases the statement even when binding, a column lookup or
                // row mapping throws.
                statement.close();
            }
        } catch (Throwable throwable) {
            // invoke declares no checked exceptions, so every throwable is passed unchanged
            // through the generic helper below.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
