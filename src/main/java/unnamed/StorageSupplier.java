/*
 * Supplies a storage handle for a named file, chosen by kind. Kind 0 gives a device-protected data
 * store file, and any other kind gives the shared preferences of that name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageSupplier implements Function0 {
    public final Context context;
    public final String fileName;

    public StorageSupplier(Context context, String str, int i) {
        this.kind = i;
        this.context = context;
        this.fileName = str;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DataStoreFiles.deviceProtectedDataStoreFile(this.context, this.fileName);
            default:
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
                SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.fileName, 0);
                sharedPreferences.getClass();
                return sharedPreferences;
        }
    }

    public final int kind;
}
