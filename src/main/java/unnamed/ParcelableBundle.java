/*
 * Carries a Bundle across a Parcel: writeToParcel writes it, and the parcel constructor reads it
 * back and applies the given class loader.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle implements Parcelable {
   public static final Parcelable.Creator<ParcelableBundle> CREATOR = new IndexedCreator(2);
   public final Bundle bundle;

   public ParcelableBundle(Parcel parcel, ClassLoader loader) {
      this.bundle = parcel.readBundle();
      // readBundle yields null when a null bundle was written, so the loader is set only when both
      // it and the bundle exist.
      if (loader != null && this.bundle != null) {
         this.bundle.setClassLoader(loader);
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeBundle(this.bundle);
   }

   public ParcelableBundle(Bundle bundle) {
      this.bundle = bundle;
   }
}
