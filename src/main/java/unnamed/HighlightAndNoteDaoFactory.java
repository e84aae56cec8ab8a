/*
 * Dagger factory for the highlight-and-note DAO: get takes the database from its provider and asks
 * it for the DAO.
 */
package unnamed;

import com.torberio.scoop.data.local.dao.HighlightAndNoteDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HighlightAndNoteDaoFactory implements Factory {

    public final Provider databaseProvider;

    @Override
    public final Object get() {
        // The raw Provider type means a provider of the wrong type only fails here, with
        // ClassCastException.
        return provideHighlightAndNoteDao((AppDatabase) databaseProvider.get());
    }

    public HighlightAndNoteDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static HighlightAndNoteDaoFactory create(Provider<AppDatabase> provider) {
        return new HighlightAndNoteDaoFactory(provider);
    }

    public static HighlightAndNoteDao provideHighlightAndNoteDao(AppDatabase database) {
        UnitHolder.INSTANCE.getClass();
        // A null database fails here with NullPointerException before the DAO is requested.
        database.getClass();
        HighlightAndNoteDao data = database.highlightAndNoteDao();
        // A null DAO fails at provision time, not later wherever it is used.
        return (HighlightAndNoteDao) Preconditions.checkNotNullFromProvides(data);
    }

}
