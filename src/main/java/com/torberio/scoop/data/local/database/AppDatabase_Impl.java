/*
 * Room's concrete database for AppDatabase, supplying the pieces the Room base class asks for
 * while it sets up and runs. It hands Room an open delegate and a change tracker over a fixed list
 * of table names, and clears those same tables on request. It also reports which converters each
 * DAO implementation needs, and declares no auto-migrations. The DAO getters share one pattern: a
 * volatile field stays null until the first call, then is filled once under a lock on this
 * database object, and every later call returns that stored instance.
 */
package com.torberio.scoop.data.local.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import com.torberio.scoop.data.dao.ItemLibraryDao;
import com.torberio.scoop.data.dao.ItemLibraryDao_Impl;
import com.torberio.scoop.data.local.dao.AccountDao;
import com.torberio.scoop.data.local.dao.AccountDao_Impl;
import com.torberio.scoop.data.local.dao.BookConfigurationDao;
import com.torberio.scoop.data.local.dao.BookConfigurationDao_Impl;
import com.torberio.scoop.data.local.dao.BookmarkDao;
import com.torberio.scoop.data.local.dao.BookmarkDao_Impl;
import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao;
import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao_Impl;
import com.torberio.scoop.data.local.dao.HighlightAndNoteDao;
import com.torberio.scoop.data.local.dao.HighlightAndNoteDao_Impl;
import com.torberio.scoop.data.local.dao.HistorySearchDao;
import com.torberio.scoop.data.local.dao.HistorySearchDao_Impl;
import com.torberio.scoop.data.local.dao.InternalAnalyticsDao;
import com.torberio.scoop.data.local.dao.InternalAnalyticsDao_Impl;
import com.torberio.scoop.data.local.dao.StreaksDao;
import com.torberio.scoop.data.local.dao.StreaksDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseOpenHelperDelegate;

/**
 * The implementation Room instantiates by name for AppDatabase. The schema (version 20, its
 * tables, validation and identity hash) is AppDatabaseOpenHelperDelegate.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is written at most once, inside the synchronized block of its getter. Volatile
  // lets the unlocked first check see a fully constructed DAO, not a half-built one.
  private volatile HistorySearchDao _historySearchDao;

  private volatile ItemLibraryDao _itemLibraryDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile HighlightAndNoteDao _highlightAndNoteDao;

  private volatile AccountDao _accountDao;

  private volatile BookConfigurationDao _bookConfigurationDao;

  private volatile InternalAnalyticsDao _internalAnalyticsDao;

  private volatile CheckoutPurchaseDao _checkoutPurchaseDao;

  private volatile StreaksDao _streaksDao;

  @Override
  @NonNull
  protected RoomOpenDelegateMarker createOpenDelegate() {
    // Passing this lets the delegate call back into the database, for example through
    // initInvalidationTracker, once a connection is open.
    return new AppDatabaseOpenHelperDelegate(this);
  }

  /**
   * Lets the open delegate, which lives in another package, start change tracking on a new
   * connection.
   */
  public void initInvalidationTracker(@NonNull final SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker has no shadow tables or views to resolve and watches
    // only the tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are told about changes only for tables named in this list, and the names must
    // match the SQL table names exactly. A table left out here would not trigger refreshes of
    // observable queries when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "historySearch","itemLibrary","bookmark","highlightAndNote","account","analyticsAppOpens","analyticsDownloads","analyticsReadings","checkout","google_billing_purchase","streaks","analyticsListening");
  }

  @Override
  public void clearAllTables() {
    // The false argument tells Room the schema has no foreign keys, so rows are deleted without
    // deferring constraint checks. Only rows are removed; the tables stay. This list should stay
    // in step with the tracker's list above.
    super.performClear(false, "historySearch","itemLibrary","bookmark","highlightAndNote","account","analyticsAppOpens","analyticsDownloads","analyticsReadings","checkout","google_billing_purchase","streaks","analyticsListening");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room reads this map while it initializes. It uses the map to match the converters each
    // generated DAO needs against the converters supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistorySearchDao.class, HistorySearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemLibraryDao.class, ItemLibraryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HighlightAndNoteDao.class, HighlightAndNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookConfigurationDao.class, BookConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InternalAnalyticsDao.class, InternalAnalyticsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckoutPurchaseDao.class, CheckoutPurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreaksDao.class, StreaksDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set: no auto-migration specs are declared for this schema.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are returned, so upgrades between versions rely on whatever the builder
    // is given.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public HistorySearchDao historySearchDao() {
    // Fast path: once the DAO exists, the call returns it without taking the lock.
    if (_historySearchDao != null) {
      return _historySearchDao;
    } else {
      // The lock is this database object, shared by all DAO getters. First calls to different
      // getters therefore wait on each other briefly.
      synchronized(this) {
        // Checked again inside the lock. If two threads both saw null above, the first creates the
        // DAO, and the second finds it set here and returns the same instance instead of building
        // another.
        if(_historySearchDao == null) {
          _historySearchDao = new HistorySearchDao_Impl(this);
        }
        return _historySearchDao;
      }
    }
  }

  @Override
  public ItemLibraryDao itemLibraryDao() {
    // Same lazy, locked creation as historySearchDao, so there is only ever one
    // ItemLibraryDao_Impl per database.
    if (_itemLibraryDao != null) {
      return _itemLibraryDao;
    } else {
      synchronized(this) {
        if(_itemLibraryDao == null) {
          _itemLibraryDao = new ItemLibraryDao_Impl(this);
        }
        return _itemLibraryDao;
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public HighlightAndNoteDao highlightAndNoteDao() {
    // Same pattern: one HighlightAndNoteDao_Impl per database, created on the first call.
    if (_highlightAndNoteDao != null) {
      return _highlightAndNoteDao;
    } else {
      synchronized(this) {
        if(_highlightAndNoteDao == null) {
          _highlightAndNoteDao = new HighlightAndNoteDao_Impl(this);
        }
        return _highlightAndNoteDao;
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public BookConfigurationDao bookConfigurationDao() {
    // Same pattern: one BookConfigurationDao_Impl per database, created on the first call.
    if (_bookConfigurationDao != null) {
      return _bookConfigurationDao;
    } else {
      synchronized(this) {
        if(_bookConfigurationDao == null) {
          _bookConfigurationDao = new BookConfigurationDao_Impl(this);
        }
        return _bookConfigurationDao;
      }
    }
  }

  @Override
  public InternalAnalyticsDao internalAnalyticsDao() {
    if (_internalAnalyticsDao != null) {
      return _internalAnalyticsDao;
    } else {
      synchronized(this) {
        if(_internalAnalyticsDao == null) {
          _internalAnalyticsDao = new InternalAnalyticsDao_Impl(this);
        }
        return _internalAnalyticsDao;
      }
    }
  }

  @Override
  public CheckoutPurchaseDao checkoutPurchaseDao() {
    // Same pattern: one CheckoutPurchaseDao_Impl per database, created on the first call.
    if (_checkoutPurchaseDao != null) {
      return _checkoutPurchaseDao;
    } else {
      synchronized(this) {
        if(_checkoutPurchaseDao == null) {
          _checkoutPurchaseDao = new CheckoutPurchaseDao_Impl(this);
        }
        return _checkoutPurchaseDao;
      }
    }
  }

  @Override
  public StreaksDao streaksDao() {
    // Same pattern as the other getters. After this one first runs, its field never changes again
    // for the life of the database object.
    if (_streaksDao != null) {
      return _streaksDao;
    } else {
      synchronized(this) {
        if(_streaksDao == null) {
          _streaksDao = new StreaksDao_Impl(this);
        }
        return _streaksDao;
      }
    }
  }
}
