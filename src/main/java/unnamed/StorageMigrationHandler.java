/*
 * One-argument callback that calls a JavaDataStorage static helper chosen by kind. Kind 0 casts
 * the argument to a CorruptionException and calls b, and any other kind casts it to a Context and
 * calls a.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.datastorage.JavaDataStorage;

public final class StorageMigrationHandler implements Function1 {
  public final int kind;
  public final JavaDataStorage storage;

  public StorageMigrationHandler(JavaDataStorage storage, int kind) {
        this.kind = kind;
        this.storage = storage;
    }

  @Override
  public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return JavaDataStorage.b(this.storage, (CorruptionException) argument);
            default:
                return JavaDataStorage.a(this.storage, (Context) argument);
        }
    }
}
