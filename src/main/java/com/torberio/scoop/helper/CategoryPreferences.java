/*
 * Saves, reads and removes the chosen category and the category ETag, making a fresh TinyDB over
 * the default preferences on each call. The category is stored as Gson JSON under
 * "selected_category" and reads back as null when absent. The ETag is a plain string under
 * "etag_category", also null when absent, and each remove deletes only its own key.
 */
package com.torberio.scoop.helper;

import android.content.Context;

import com.torberio.scoop.model.category.CategoryItem;

public class CategoryPreferences {
    public static void saveSelectedCategory(CategoryItem item, Context context){
        TinyDB tinyDB = new TinyDB(context);
        tinyDB.putObject("selected_category",item);
    }
    public static CategoryItem getSelectedCategory(Context context){
        TinyDB tinyDB = new TinyDB(context);
        return tinyDB.getObject("selected_category", CategoryItem.class);

    }
    public static void removeSelectedCategory(Context context){
        TinyDB tinyDB = new TinyDB(context);
        tinyDB.remove("selected_category");
    }

    public static void saveCategoryETag(String etag, Context context){
        TinyDB tinyDB = new TinyDB(context);
        tinyDB.putString("etag_category",etag);
    }
    public static String getCategoryETag(Context context){
        TinyDB tinyDB = new TinyDB(context);
        return tinyDB.getString("etag_category");

    }
    public static void removeCategoryETag(Context context){
        TinyDB tinyDB = new TinyDB(context);
        tinyDB.remove("etag_category");
    }
}
