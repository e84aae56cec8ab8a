/*
 * Binder stub that reads UploadBatchesData from an incoming transaction and passes it to
 * onBatchUploaded. It casts itself to UploadBatchesCallbackImpl, so the only subclass it works
 * with is that implementation.
 */
package unnamed;

import android.os.Parcel;

public abstract class UploadBatchesCallbackStub extends BinderBase implements UploadBatchesCallback {
    public UploadBatchesCallbackStub() {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 2 is handled; it carries the upload data.
        if (i != 2) {
            // Returning false signals that this stub did not handle the transaction.
            return false;
        }
        UploadBatchesData data = (UploadBatchesData) ParcelHelper.createTypedObject(parcel, UploadBatchesData.CREATOR);
        // Runs after the object has been read, so its check applies to whatever data is left in
        // the parcel.
        ParcelHelper.enforceNoDataAvail(parcel);
        ((UploadBatchesCallbackImpl) this).onBatchUploaded(data);
        return true;
    }
}
