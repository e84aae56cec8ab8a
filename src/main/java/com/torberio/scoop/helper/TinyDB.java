/*
 * Wraps the app's default SharedPreferences with typed getters and setters, plus helpers for PNG
 * files on external storage. Simple values go through the editor with apply; objects, category
 * lists and maps become Gson JSON. String, int and boolean lists are joined into one string with a
 * fixed separator and split back on read. Single maps and lists of maps live in two separate
 * private preference files, named by HASHMAPKEY and LISTKEY, which remove and clear do not touch.
 */
package com.torberio.scoop.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.torberio.scoop.model.category.CategoryItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TinyDB {

    /**
     * Static, so every instance sees the path from the most recent putImagePNG call; it stays
     * empty until an image is saved.
     */
    public static String lastImagePath = "";
    /**
     * Folder name below the external storage root; putImagePNG must set it before setupFolderPath
     * reads it.
     */
    String DEFAULT_APP_IMAGEDATA_DIRECTORY;
    File mFolder = null;
    SharedPreferences preferences;
    /**
     * LISTKEY and HASHMAPKEY name the private preference files used for lists of maps and for
     * single maps.
     */
    String LISTKEY = "LISTKEY";
    String HASHMAPKEY = "HASHMAPKEY";
    String CLASSKEY = "CLASSKEY";
    Context mContext;
    // constructor
    public TinyDB(Context appContext) {
        mContext = appContext;
        // Every typed getter and setter below, except the map helpers, reads and writes this
        // default preference file.
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }


    //Image util
    //Get bitmap from specified image path
    public Bitmap getImage(String imagePath) {
        Bitmap bitmap = null;
        try {
            // decodeFile yields null when the file is missing or not a decodable image, and the
            // catch also maps any thrown exception to null, so callers must check for null.
            bitmap = BitmapFactory.decodeFile(imagePath);
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    //Get last image path
    public String getSavedImagePath() {
        return lastImagePath;
    }

    //SDCard Image functions
    //Save image to specified path as PNG
    public String putImagePNG(String theFolder, String theImageName, Bitmap theBitmap) {

        // The folder goes into a field first because setupFolderPath reads it from there, not from
        // a parameter.
        DEFAULT_APP_IMAGEDATA_DIRECTORY = theFolder;
        String path = setupFolderPath(theImageName);
        // The result of saveBitmapPNG is not checked, so the path is returned and stored in
        // lastImagePath whether or not the write succeeded.
        saveBitmapPNG(path, theBitmap);
        lastImagePath = path;
        return path;
    }

    //Create the image folder and build the image path in it
    private String setupFolderPath(String imageName) {

        //get folder location
        File sdDir = Environment.getExternalStorageDirectory();
        // For folder "pics" and name "a.png" the result is the external storage root followed by
        // /pics/a.png.
        mFolder = new File(sdDir, DEFAULT_APP_IMAGEDATA_DIRECTORY);
        if (!mFolder.exists()) {
            // A failed mkdirs is only logged and the path is still returned.
            if (!mFolder.mkdirs()) {
                Log.e("While creatingsave path", "Default Save Path Creation Error");
            }
        }
        //get image name
        String imgName = imageName;
        String mCurrentPhotoPath = mFolder.getPath() + '/' + imgName;
        return mCurrentPhotoPath;
    }

    //Save Bitmap
    private boolean saveBitmapPNG(String path, Bitmap bitmap) {
        // The result is true only when the file was created, the PNG was written and the stream
        // was flushed and closed; a null path or bitmap returns false at once.
        if (path == null || bitmap == null) {
            return false;
        }
        boolean filecreateStatus = false;
        boolean compressStatus = false;
        boolean saveStatus = false;
        File file = new File(path);
        // An existing file is deleted first so createNewFile reports a real creation; if the
        // delete fails nothing is written.
        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }
        try {
            filecreateStatus = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        OutputStream outputMediaFileStream = null;
        try {
            outputMediaFileStream = new FileOutputStream(file);

            compressStatus = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputMediaFileStream);

        } catch (Exception e) {
            e.printStackTrace();
            compressStatus = false;
        } finally {
            // Flushing and closing happen in finally so the stream is released even when compress
            // throws; saveStatus stays false if the stream never opened or the flush fails.
            try {
                if (outputMediaFileStream != null) {
                    outputMediaFileStream.flush();
                    outputMediaFileStream.close();
                    saveStatus = true;
                } else
                    saveStatus = false;
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    outputMediaFileStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        //confirm
        if (filecreateStatus && compressStatus && saveStatus) {
            return true;
        }
        return false;
    }

    //Basic functions
    //Get int value
    public int getInt(String key) {
        // Missing keys read as -1 here, 0 for long and null for string, so a stored value equal to
        // a default cannot be told apart from an absent key.
        return preferences.getInt(key, -1);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    //Get string value
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    //Get double value stored in the form of string
    public double getDouble(String key) {
        // Doubles are kept as strings: a missing key gives null, which parseDouble rejects with
        // NullPointerException, and "abc" gives NumberFormatException, both returning 0.0, while
        // "2.5" returns 2.5.
        String value = getString(key);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0.0;
        }
    }

    //Store int value
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // apply updates memory at once and writes to disk in the background, so the value is
        // readable right away but may not yet be on disk when this returns.
        editor.apply();
    }

    //Store long value
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    //Store double value as string
    public void putDouble(String key, double value) {
        String string_value = String.valueOf(value);
        putString(key, string_value);
    }

    //Store String value
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    //Store String ArrayList value
    public void putList(String key, ArrayList<String> marray) {
        SharedPreferences.Editor editor = preferences.edit();
        String[] mystringlist = marray.toArray(new String[marray.size()]);
        // Elements are joined with a fixed separator, so ["a", "b"] becomes a, separator, b; an
        // element that itself contains the separator splits into extra elements on read.
        editor.putString(key, TextUtils.join("\u201a\u2017\u201a", mystringlist));
        editor.apply();
    }

    //Get list of string
    public ArrayList<String> getList(String key) {
        // A missing key reads as an empty string, which splits into an empty list, so this never
        // returns null.
        String[] mylist = TextUtils.split(preferences.getString(key, ""), "\u201a\u2017\u201a");
        ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(mylist));
        return arrayToList;
    }

    public void addList(String key, String value) {
        ArrayList<String> stringList = getList(key);
        if (stringList != null) {
            stringList.add(value);
            putList(key, stringList);
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add(value);
            putList(key, list);
        }

    }

    public void removeList(String key, String value) {
        ArrayList<String> stringList = getList(key);
        // Removes every element equal to value; after a removal i steps back so the element that
        // slid into index i is checked too, e.g. [x, x, y] minus x becomes [y]. An empty list is
        // not written back.
        if (stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                if (stringList.get(i).equals(value)) {
                    stringList.remove(i);
                    i--;
                }
            }
            putList(key, stringList);
        }


    }

    public Boolean deleteImage(String imagePath) {
        // Returns File.delete's result, false when the file was absent or could not be removed.
        return new File(imagePath).delete();
    }

    //Remove a key from Shared Preferences
    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    //Clear shared preferences
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        // Clears only the default preference file; data in the HASHMAPKEY and LISTKEY files stays.
        editor.clear();
        editor.apply();
    }


    // Remove key
    public void delete(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    // Returns a map containing a list of pairs key/value
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    // allow the class to handle the preference change events.
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    // disallow the class to handle the preference change events.
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    //Store a object
    public void putObject(String key, Object obj) {

        Gson gson = new Gson();
        // The object is stored as Gson JSON and written with commit, which blocks until the write
        // finishes, unlike the apply calls above.
        String someObjectString = gson.toJson(obj);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, someObjectString);
        editor.commit();

    }

    //Get a object
    public <T> T getObject(String key, Class<T> classOfT) {

        String json = preferences.getString(key, null);

        // An absent key returns null without parsing; any Gson failure becomes an
        // IllegalArgumentException naming the key.
        if (json == null) return null;

        Gson gson = new Gson();
        T   value = null;
        try {
            value = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            throw new IllegalArgumentException("Object stored with key "
                    + key + " is instance of other class");
        }
        return value;
    }

    public ArrayList<CategoryItem> getCategoryList(String key) {



        String listJson = preferences.getString(key, null);
        ArrayList<CategoryItem> list = new ArrayList<>();

        // The TypeToken keeps the CategoryItem element type, which a plain ArrayList class would
        // lose to erasure, so Gson builds CategoryItem objects.
        Type timelinedataType = new TypeToken<ArrayList<CategoryItem>>() {}.getType();

        ArrayList<CategoryItem> ret;

        try {
            ret = new Gson().fromJson(listJson, timelinedataType);
        } catch (Exception e) {
            ret = null;
        }

        // A missing key gives null here, and JSON that fails to parse also gives null through the
        // catch.
        if (listJson == null)
            return null;
        else
            return ret;
    }


    public void putHashMap(String key, HashMap<String, String> selectedes) {

        String listString = new Gson().toJson(selectedes);
        // Maps go to the private HASHMAPKEY file through the application context, one JSON string
        // per key, written with commit.
        SharedPreferences.Editor editor = mContext.getApplicationContext().getSharedPreferences(HASHMAPKEY, Context.MODE_PRIVATE)
                .edit();
        editor.putString(key, listString);
        editor.commit();

    }

    public HashMap<String, String> getHashmap(String key) {

        SharedPreferences mSharedPreference = mContext.getApplicationContext().getSharedPreferences(HASHMAPKEY, Context.MODE_PRIVATE);
        String listString = mSharedPreference.getString(key, null);
        HashMap<String, String> list = new HashMap<String, String>();

        Type listOfMyClassObject = new TypeToken<HashMap<String, String>>() {}.getType();
        // For an absent key listString is null and Gson returns null, so callers get null, not an
        // empty map.
        HashMap<String, String> ret = new Gson().fromJson(listString, listOfMyClassObject);
        return ret;

    }


    public void putListHashMap(String key, ArrayList<HashMap<String, String>> selectedes) {

        String listString = new Gson().toJson(selectedes);
        // Lists of maps go to the private LISTKEY file, apart from single maps, also written with
        // commit.
        SharedPreferences.Editor editor = mContext.getApplicationContext().getSharedPreferences(LISTKEY, Context.MODE_PRIVATE)
                .edit();
        editor.putString(key, listString);
        editor.commit();

    }

    // hashmap
    public ArrayList<HashMap<String, String>> getListHashmap(String key) {

        SharedPreferences mSharedPreference = mContext.getApplicationContext().getSharedPreferences(LISTKEY, Context.MODE_PRIVATE);
        String listString = mSharedPreference.getString(key, null);
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

        Type listOfMyClassObject = new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType();
        ArrayList<HashMap<String, String>> ret = new Gson().fromJson(listString, listOfMyClassObject);
        return ret;

    }

    public void addListHashMap(String key, HashMap<String, String> saveHashMap) {

        ArrayList<HashMap<String, String>> listHashMap = getListHashmap(key);
        // A null list means nothing is stored yet, so a new one-element list is written instead.
        if (listHashMap != null) {
            listHashMap.add(saveHashMap);
            putListHashMap(key, listHashMap);
        } else {
            ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
            list.add(saveHashMap);
            putListHashMap(key, list);
        }

    }

    public void deleteListHashmap(String key, int index) {
        ArrayList<HashMap<String, String>> list = getListHashmap(key);
        // Removes by position: an index outside the list throws IndexOutOfBoundsException, and an
        // absent key gives a null list and a NullPointerException.
        list.remove(index);
        putListHashMap(key, list); //updating the list without "deleted" item
    }

    public void deleteAllListHashMap(String key) {
        ArrayList<HashMap<String, String>> list = null;
        // Gson writes null as the JSON text null, which reads back as a null list, so a later
        // addListHashMap starts a fresh list.
        putListHashMap(key, list); //updating the list as null
    }


    public void putListInt(String key, ArrayList<Integer> marray, Context context) {

        SharedPreferences.Editor editor = preferences.edit();
        Integer[] myintlist = marray.toArray(new Integer[marray.size()]);
        // Integers are joined as decimal text with the same separator as string lists, so getList
        // can read the same key as strings.
        editor.putString(key, TextUtils.join("\u201a\u2017\u201a", myintlist));
        editor.apply();

    }

    public void addListInt(String key, int value, Context context) {

        ArrayList<Integer> stringList = getListInt(key, context);
        if (stringList != null) {
            stringList.add(value);
            putListInt(key, stringList, context);
        } else {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(value);
            putListInt(key, list, context);
        }

    }

    public void removeListInt(String key, int value, Context context) {

        ArrayList<Integer> stringList = getListInt(key, context);
        if (stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                // The Integer is unboxed, so this compares numeric values, not object identity.
                if (stringList.get(i) == value) {
                    stringList.remove(i);
                    i--;
                }
            }
            putListInt(key, stringList, context);
        }

    }

    public ArrayList<Integer> getListInt(String key, Context context) {
        String[] mylist = TextUtils.split(preferences.getString(key, ""), "\u201a\u2017\u201a");
        ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(mylist));
        ArrayList<Integer> newList = new ArrayList<>();

        for (int i = 0; i < arrayToList.size(); i++) {
            // Each piece goes through parseInt, so any non-integer element throws
            // NumberFormatException; a missing key gives an empty list.
            newList.add(Integer.parseInt(arrayToList.get(i)));
        }
        return newList;

    }


    public void putListBoolean(String key, ArrayList<Boolean> marray) {
        ArrayList<String> list = new ArrayList<>();
        for (boolean b : marray) {
            // Booleans are stored as the strings "true" and "false" in an ordinary string list.
            list.add(b ? "true" : "false");
        }
        putList(key, list);
    }


    public ArrayList<Boolean> getListBoolean(String key) {
        ArrayList<String> list = getList(key);
        ArrayList<Boolean> boollist = new ArrayList<>();
        for (String item : list) {
            // Only the exact text "true" reads back as true; anything else becomes false.
            boollist.add(item.equals("true"));
        }
        return boollist;
    }

    public void putBoolean(final String key, final boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(final String key) {
        // Missing keys read as false here and as 0 in getFloat.
        return preferences.getBoolean(key, false);
    }

    public void putFloat(final String key, final float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public float getFloat(final String key) {
        return preferences.getFloat(key, 0);
    }
}
