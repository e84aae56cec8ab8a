// Stand-in for the com.lapism.searchview library (not served by any registry), written for this
// project's callers: the search history kept in a small SQLite table (StoreActivity and
// SearchResultActivity add queries, SettingsPresenter clears them, SearchAdapter lists them).
package com.lapism.searchview.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lapism.searchview.widget.SearchItem;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryTable {

    private static final String DATABASE_NAME = "searchHistoryDatabase.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "search_history";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_SUBTITLE = "subtitle";
    private static final String COLUMN_TIME = "added_at";
    private static final int MAX_ITEMS = 50;

    private final Context context;
    private final Helper helper;

    public SearchHistoryTable(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.helper = new Helper(this.context);
    }

    /** Stores the query as the newest entry; an earlier entry with the same title moves up. */
    public void addItem(SearchItem item) {
        String title = item.getTitle() == null ? "" : item.getTitle().toString();
        String subtitle = item.getSubtitle() == null ? null : item.getSubtitle().toString();
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE, COLUMN_TITLE + " = ?", new String[]{title});
            ContentValues values = new ContentValues();
            values.put(COLUMN_TITLE, title);
            values.put(COLUMN_SUBTITLE, subtitle);
            values.put(COLUMN_TIME, System.currentTimeMillis());
            db.insert(TABLE, null, values);
            // Keeps only the newest MAX_ITEMS entries.
            db.execSQL("DELETE FROM " + TABLE + " WHERE " + COLUMN_ID + " NOT IN (SELECT " + COLUMN_ID
                    + " FROM " + TABLE + " ORDER BY " + COLUMN_TIME + " DESC, " + COLUMN_ID + " DESC LIMIT ?)",
                    new Object[]{MAX_ITEMS});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** All stored queries, newest first. */
    public List<SearchItem> getAllItems() {
        List<SearchItem> items = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{COLUMN_TITLE, COLUMN_SUBTITLE},
                null, null, null, null, COLUMN_TIME + " DESC, " + COLUMN_ID + " DESC")) {
            while (cursor.moveToNext()) {
                SearchItem item = new SearchItem(context);
                item.setTitle(cursor.getString(0));
                item.setSubtitle(cursor.getString(1));
                items.add(item);
            }
        }
        return items;
    }

    public void clearDatabase() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    private static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_TITLE + " TEXT NOT NULL, " + COLUMN_SUBTITLE + " TEXT, " + COLUMN_TIME + " INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
