/*
 * Decides whether an item fits on external storage by taking free bytes from StatFs, subtracting
 * the item's size and comparing the rest with a fixed margin.
 */
package com.torberio.scoop.manager;

import android.os.Environment;
import android.os.StatFs;

public class StorageManager {
    public StorageManager() {

    }

    private long getStorageFreeSpace() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());

        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        long availableSpaceInBytes = availableBlocks * blockSize;

        return availableSpaceInBytes;
    }

    public boolean canDownloadItem(int fileSize) {
        // True only when more than 10000000 remain after the item: 50000000 free and fileSize
        // 30000000 leave 20000000, so true; 35000000 free leaves 5000000, so false.
        if (getStorageFreeSpace() - fileSize > 10000000) {
            return true;
        }
        return false;
    }
}
