/*
 * Dagger factory that yields the bookmark DAO. get pulls the database from its provider and asks
 * it for the DAO, and checkNotNullFromProvides rejects a null DAO. The database must not be null,
 * because the getClass call dereferences it.
 */
package unnamed;

import com.torberio.scoop.data.local.dao.BookmarkDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarkDaoFactory implements Factory {
   public final Provider databaseProvider;

   public BookmarkDaoFactory(Provider databaseProvider) {
      this.databaseProvider = databaseProvider;
   }

   public static BookmarkDaoFactory create(Provider<AppDatabase> provider) {
      return new BookmarkDaoFactory(provider);
   }

   public static BookmarkDao provideBookmarkDao(AppDatabase database) {
      UnitHolder.INSTANCE.getClass();
      database.getClass();
      return Preconditions.checkNotNullFromProvides(database.bookmarkDao());
   }

   @Override
   public final Object get() {
      AppDatabase database = (AppDatabase)this.databaseProvider.get();
      return provideBookmarkDao(database);
   }
}
