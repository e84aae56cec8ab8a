package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;

import timber.log.Timber;

public final class AddOpenPageColumnMigration extends Migration {

    public AddOpenPageColumnMigration(final int startVersion, final int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // Add column openPage to itemLibrary table
        try {
            // SQL errors are logged and rethrown, so the migration fails. endTransaction in
            // finally rolls back unless setTransactionSuccessful was reached.
            db.beginTransaction();
            // SQLite needs a default to add a NOT NULL column to existing rows.
            db.execSQL("ALTER TABLE itemLibrary ADD COLUMN"
                 + " openPage INTEGER NOT NULL DEFAULT 0");
            db.execSQL("UPDATE itemLibrary SET openPage = progressReading");
            db.setTransactionSuccessful();
        } catch (final SQLiteConstraintException e) {
            Timber.Forest.e(e);
            throw e;
        } catch (final SQLException e) {
            Timber.Forest.e(e);
            throw e;
        } finally {
            db.endTransaction();
        }
    }
}
