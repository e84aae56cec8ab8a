/*
 * Provides the steps that move data from older app installs into the current layout, plus helpers
 * for comparing versions. migratesFromVersionBelow105 first creates a .nomedia file. It then turns
 * each row of the old SQLite "magazines" table into a LibraryItem stored through
 * LibraryItemManager and moves that item's files. Last, it deletes the old folder, so the files
 * are moved out before their source tree is removed. migratesFromVersionBelow114 copies an
 * external file into shared preferences and deletes the file. Each step catches its own exceptions
 * and prints them.
 */
package com.torberio.scoop.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.component.DatabaseHelper;
import com.torberio.scoop.component.FileUtil;
import com.torberio.scoop.constant.Status;
import com.torberio.scoop.data.local.model.LibraryItem;
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MigrationManager {

    private static MigrationManager ourInstance;
    private Context context;

    public enum OrderedType {
        orderedAscending, orderedSame, orderedDescending
    }

    public static synchronized MigrationManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new MigrationManager();
        }
        return ourInstance;
    }

    private MigrationManager() {
        this.context = AppDelegate.getContext();
    }

    /**
     * Compares two dot-separated version strings.
     *
     * @param v1 - first version
     * @param v2 - second version
     * @return an {@link OrderedType}:
     * orderedAscending = v1 is less than v2
     * orderedSame = equal
     * orderedDescending = v1 is greater than v2
     */
    public static OrderedType compareVersion(String v1, String v2) {
        // The dot is escaped because split takes a regex, so "1.10.2" gives ["1", "10", "2"].
        String[] vals1 = v1.split("\\.");
        String[] vals2 = v2.split("\\.");

        // pad the shorter version with zeros so both have the same length
        if (vals1.length < vals2.length) {
            while (vals1.length != vals2.length)
                vals1 = append(vals1, "0");
        } else if (vals1.length > vals2.length) {
            while (vals1.length != vals2.length)
                vals2 = append(vals2, "0");
        }
        for (int i = 0; i < vals1.length; i++) {
            // Parts are compared as numbers, so "1.10" against "1.9" gives orderedDescending. A
            // part that is not a number throws NumberFormatException.
            int x = Integer.parseInt(vals1[i]);
            int y = Integer.parseInt(vals2[i]);
            if (x < y)
                return OrderedType.orderedAscending;
            if (x > y)
                return OrderedType.orderedDescending;
        }

        return OrderedType.orderedSame;
    }

    public static OrderedType compareVersion(int v1, int v2) {
        if (v1 < v2)
            return OrderedType.orderedAscending;
        if (v1 > v2)
            return OrderedType.orderedDescending;

        return OrderedType.orderedSame;
    }

    // Utility method for appending an element as
    // last element in an array.
    private static <T> T[] append(T[] arr, T element) {
        // Returns a new, longer array rather than changing the one passed in, so callers must
        // reassign the result, as the padding loops do.
        final int N = arr.length;
        arr = Arrays.copyOf(arr, N + 1);
        arr[N] = element;
        return arr;
    }

    public void removeExistingFolder() {
        try {
            // Joins the files directory and "SCOOP/" with no separator, which is the same
            // old-layout path that migrateFile derives from each item's path.
            File directory = new File(context.getFilesDir().getAbsolutePath() + "SCOOP/");
            FileUtil.deleteDir(directory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks every migrated row as completely downloaded and ready to read. A failure in one row is
     * caught, and finally still advances the cursor, so the remaining rows are processed.
     */
    private void migrateDownloadedItemToRealm() {
        DatabaseHelper scoopDatabaseHelper = new DatabaseHelper(context);
        SQLiteDatabase database = scoopDatabaseHelper.getReadableDatabase();
        Cursor itemList = database.query("magazines", new String[]{"*"}, null, null,null,null,null);

        if (itemList == null || itemList.getCount() == 0) {
            itemList.close();
            scoopDatabaseHelper.close();
            return;
        }

        List<String> fields = new ArrayList<>();
        fields.add("edition_id");
        fields.add("media_id");
        fields.add("edition_name");
        fields.add("edition_code");
        fields.add("cover_url");
        fields.add("content_type");
        fields.add("edition_file_version_info");
        fields.add("offer_id");
        fields.add("item_purchase_type");
        fields.add("parental_control_id");

        LibraryItemManager manager = new LibraryItemManager();

        itemList.moveToFirst();

        while (!itemList.isAfterLast()) {
            try {
                // construct data
                LibraryItem item = new LibraryItem();
                item.realmSet$downloadStatus(Status.DownloadStatus.COMPLETED.ordinal());
                item.realmSet$productStatus(Status.ProductStatus.READY_FOR_READ.ordinal());

                for (String key : fields) {
                    // Columns are looked up by name, so the order of the field list does not
                    // matter to the switch.
                    String value = itemList.getString(itemList.getColumnIndex(key));

                    switch(key) {
                        case "edition_id":
                            // The edition id also gives the download id and the new file path. For
                            // example, id 123 gives the files directory followed by
                            // ".scoop_android/123/".
                            item.realmSet$id(Long.parseLong(value));
                            item.realmSet$downloadId(manager.getDownloadId(item.realmGet$id()));
                            String file_path = String.format("%s%s%s/", context.getFilesDir().getAbsolutePath(),
                                    ".scoop_android/", item.realmGet$id());
                            item.realmSet$filePath(file_path);
                            break;
                        case "edition_name":
                            item.realmSet$name(value);
                            break;
                        case "media_id":
                            item.realmSet$brandId(Long.parseLong(value));
                            break;
                        case "edition_code":
                            item.realmSet$editionCode(value);
                            break;
                        case "cover_url":
                            item.realmSet$mediaBaseUrl(value);
                            break;
                        case "content_type":
                            item.realmSet$fileType(Integer.parseInt(value));
                            break;
                        case "edition_file_version_info":
                            item.realmSet$fileVersion(value);
                            break;
                        case "offer_id":
                            item.realmSet$offerId(Integer.parseInt(value));
                            break;
                        case "item_purchase_type":
                            // A purchase type of 1 maps to OWNED_ITEM, and any other number maps
                            // to OWNED_ITEM_BUFFET.
                            int _ownedType = Integer.parseInt(value);
                            Status.OwnedStatus ownedStatus = _ownedType == 1 ?
                                    Status.OwnedStatus.OWNED_ITEM : Status.OwnedStatus.OWNED_ITEM_BUFFET;
                            item.realmSet$ownedType(ownedStatus.ordinal());
                            break;
                        case "parental_control_id":
                            // Only parental control id 2 marks the item as restricted.
                            int _restriction = Integer.parseInt(value);
                            item.realmSet$isRestricted(_restriction == 2);
                            break;
                    }
                }

                // save data
                manager.insert(item);

                // move downloaded files
                migrateFile(item.realmGet$filePath());
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                itemList.moveToNext();
            }
        }

        itemList.close();
        scoopDatabaseHelper.close();
    }

    /**
     * sourcePath is the item's new path. The old location is found by swapping ".scoop_android/"
     * for "SCOOP/": ".../files.scoop_android/123/" becomes ".../filesSCOOP/123/". Its caches
     * subfolder is deleted before the rest is moved under the ".scoop_android/" directory.
     */
    private void migrateFile(String sourcePath) {
        String destinationPath = new String(sourcePath);
        destinationPath = destinationPath.replace(".scoop_android/", "SCOOP/");

        File caches = new File(destinationPath, "caches/");
        FileUtil.deleteDir(caches);

        // move file
        String newPath = String.format("%s%s", context.getFilesDir().getAbsolutePath(), ".scoop_android/");
        FileUtil.moveDirectory(destinationPath, newPath);
    }

    /**
     * An exception thrown outside the per-row handling, such as from the query, jumps past
     * removeExistingFolder, so the old folder stays.
     */
    public void migratesFromVersionBelow105() {
        try {
            // create new .nomedia file
            FileUtil.createNoMediaFile();

            // migrate downloaded item to realm database
            migrateDownloadedItemToRealm();

            // remove existing folder
            removeExistingFolder();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void migratesFromVersionBelow114() {
        try {
            // Read from the root of external storage. The file is deleted after its text is saved.
            File file = new File(Environment.getExternalStorageDirectory(), ".RUID2");

            if (file.exists()) {
                StringBuilder text = new StringBuilder();

                try {
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(file));

                    String line;

                    while ((line = bufferedReader.readLine()) != null) {
                        // Each line is stored followed by '\n', so the saved text ends with a
                        // newline. If reading fails partway, the text read so far is still saved
                        // and the file is still deleted.
                        text.append(line);
                        text.append('\n');
                    }

                    bufferedReader.close();  // close file stream
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // save to shared preference
                Context context = AppDelegate.getContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(".RUID2", text.toString());
                editor.apply();

                FileUtil.deleteFile(file);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
