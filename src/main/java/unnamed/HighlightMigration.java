/*
 * Migration that removes duplicate highlight rows and then enforces uniqueness on userId,
 * sourceUrl and selectors, all inside one transaction. The transaction is ended on every path, and
 * any SQL error is logged and rethrown.
 */
package unnamed;

import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;

import timber.log.Timber;

public final class HighlightMigration extends Migration5 {

    public HighlightMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(MigrationResult database) {
        try {
            database.beginTransaction();
            // For each group this keeps only the row with the newest date, or the highest rowid on
            // a tie. IS makes NULLs match, so rows with NULL keys are grouped too. It must run
            // before the unique index is created, because that index cannot be built while
            // duplicates remain.
            database.execSQL("DELETE FROM highlightAndNote WHERE rowid NOT IN (SELECT (SELECT h2.rowid FROM highlightAndNote h2 WHERE h2.userId IS h1.userId AND h2.sourceUrl IS h1.sourceUrl AND h2.selectors IS h1.selectors ORDER BY h2.date DESC, h2.rowid DESC LIMIT 1) FROM highlightAndNote h1 GROUP BY h1.userId, h1.sourceUrl, h1.selectors)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS highlightSelectorIndex ON highlightAndNote(userId, sourceUrl, selectors)");
            database.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            Timber.Forest.e(e);
            throw e;
        } catch (SQLException e) {
            Timber.Forest.e(e);
            throw e;
        } finally {
            database.endTransaction();
        }
    }
}
