/*
 * Keeps a categories table of name and icon URL rows in DatabaseHelper's SQLite database. add
 * inserts a row only after hasText finds no row with that name, getIconURL looks a URL up by name,
 * and deleteAll clears the table only after getCount reports rows. Every method opens the database
 * into the shared db field and closes it in a finally block, so a helper such as hasText has
 * closed its connection before the caller reopens one. Errors are printed and swallowed.
 */
package com.torberio.scoop.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torberio.scoop.component.DatabaseHelper;
import com.torberio.scoop.model.category.Category;

public class CategoryHelper {
    private final DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public CategoryHelper(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public void add(Category category) {
        if (!hasText(category.name)) {
            try {
                db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("_text", category.name);
                // The stored URL is the base URL joined directly to the icon path, with no
                // separator added.
                values.put("_url", category.mediaBaseUrl + category.iconImageNormal);
                db.insert("categories", null, values);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeDB();
            }
        }
    }

    private boolean hasText(String text) {

        boolean hasTest = false;
        try {
            db = dbHelper.getReadableDatabase();
            Cursor mCount = db.rawQuery("SELECT * FROM categories"
                            + " WHERE "
                            + "_text"
                            + " =?",
                    new String[]{text});

            // moveToFirst is true only when at least one row matched; on any error false is
            // returned, so add then goes ahead with the insert.
            hasTest = mCount.moveToFirst();
            mCount.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }

        return hasTest;
    }

    public String getIconURL(String name) {
        String val = "-";
        try {
            String selectQuery = "SELECT "
                    + " _url "
                    + " FROM categories"
                    + " WHERE _text = ?";

            db = dbHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{name});
            // With several rows of the same name the loop keeps the last row's URL; with no match
            // or on error "-" is returned.
            if (cursor.moveToFirst()) {
                do {
                    val = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return val;


    }

    public void deleteAll() {
        try {


            if (getCount() > 0) {
                db = dbHelper.getWritableDatabase();
                db.delete("categories", null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
    }

    private int getCount() {

        int res = 0;
        try {
            db = dbHelper.getReadableDatabase();
            Cursor mCount = db.rawQuery("SELECT * FROM categories", null);
            // The count is the number of rows the full select returned; on error it stays 0, so
            // deleteAll then deletes nothing.
            res = mCount.getCount();
            mCount.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        // return count
        return res;
    }

    private void closeDB() {
        if (db != null) db.close();
    }
}
