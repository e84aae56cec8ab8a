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
            // Keeps only the newest row per (userId, sourceUrl, selectors). Duplicates left in
            // place would make the unique index below fail.
            database.execSQL("DELETE FROM highlightAndNote WHERE date NOT IN (SELECT MAX(date) FROM highlightAndNote GROUP BY userId, sourceUrl, selectors)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS highlightSelectorIndex ON highlightAndNote(userId, sourceUrl, selectors)");
            database.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            Timber.Forest.e(e);
        } catch (SQLException e) {
            Timber.Forest.e(e);
        } finally {
            database.endTransaction();
        }
    }
}
