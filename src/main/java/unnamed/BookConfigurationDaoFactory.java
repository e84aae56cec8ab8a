/*
 * Supplies the book-configuration DAO for dependency injection by asking an AppDatabase from the
 * injected provider for it. get() fetches the database on each call and hands it to the static
 * provide method.
 */
package unnamed;

import com.torberio.scoop.data.local.dao.BookConfigurationDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookConfigurationDaoFactory implements Factory<BookConfigurationDao> {
    public final Provider database;

    public BookConfigurationDaoFactory(Provider provider) {
        this.database = provider;
    }

    public static BookConfigurationDaoFactory create(Provider<AppDatabase> provider) {
        return new BookConfigurationDaoFactory(provider);
    }

    public static BookConfigurationDao provideBookConfigurationDao(AppDatabase appDatabase) {
        // checkNotNullFromProvides throws instead of passing on null, so a database that returns
        // no DAO fails here.
        return (BookConfigurationDao) Preconditions.checkNotNullFromProvides(appDatabase.bookConfigurationDao());
    }

    @Override // javax.inject.Provider
    public BookConfigurationDao get() {
        return provideBookConfigurationDao((AppDatabase) this.database.get());
    }
}
