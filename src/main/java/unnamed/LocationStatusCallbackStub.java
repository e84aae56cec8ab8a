/*
 * Base for a binder callback that, on transaction code 1, reads a Status and then a Location from
 * the parcel. It checks the parcel with checkFullyRead and passes both values to the subclass's
 * onResult.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends BaseStub implements IInterface {
    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback", 3);
    }

    @Override
    public final boolean onTransactSimple(int i, Parcel parcel) {
        // Other codes return false without touching the parcel.
        if (i != 1) {
            return false;
        }
        Status status = (Status) ParcelReader.readParcelable(parcel, Status.CREATOR);
        Location location = (Location) ParcelReader.readParcelable(parcel, Location.CREATOR);
        ParcelReader.checkFullyRead(parcel);
        onResult(status, location);
        return true;
    }

    public abstract void onResult(Status status, Location location);
}
