/*
 * Writes and reads ServiceRequest objects in the SafeParcelable format, where each field sits
 * under a numbered id inside an object header. writeServiceRequest and createFromParcel must agree
 * on ids 1 to 15; id 9 is not written. Any field absent from the parcel keeps its default: zero,
 * false, null, the class's default scope and feature arrays, or a new empty Bundle. The reader
 * skips unknown ids, so parcels carrying extra fields still read.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ServiceRequestCreator implements Parcelable.Creator {
    public static void writeServiceRequest(ServiceRequest serviceRequest, Parcel parcel, int flags) {
        // Returns the start position that finishObjectHeader needs to close the object, so every
        // field write must come between these two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, serviceRequest.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, serviceRequest.serviceId);
        SafeParcelWriter.writeInt(parcel, 3, serviceRequest.featureVersion);
        // With false as the last argument, a null value is left out instead of written, so the
        // reader keeps its default for that id.
        SafeParcelWriter.writeString(parcel, 4, serviceRequest.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, serviceRequest.accountAccessor, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, serviceRequest.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, serviceRequest.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, serviceRequest.account, flags, false);
        // Id 9 is not written here; a reader meeting it takes the skip branch.
        SafeParcelWriter.writeTypedArray(parcel, 10, serviceRequest.features, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, serviceRequest.extraFeatures, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, serviceRequest.requireAuth);
        SafeParcelWriter.writeInt(parcel, 13, serviceRequest.callerVersion);
        SafeParcelWriter.writeBoolean(parcel, 14, serviceRequest.forceRefresh);
        SafeParcelWriter.writeString(parcel, 15, serviceRequest.accountName, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the end position of this object's data, which bounds
        // the loop below.
        int validateObjectHeader = ParcelUtils.validateObjectHeader(parcel);
        String packageName = null;
        IBinder accountAccessor = null;
        Account account = null;
        String accountName = null;
        Feature[] features = ServiceRequest.DEFAULT_FEATURES;
        // extraFeatures starts as the same default array as features; each is replaced only if its
        // own id appears in the parcel.
        Feature[] extraFeatures = features;
        boolean requireAuth = false;
        int featureVersion = 0;
        int callerVersion = 0;
        int versionCode = 0;
        boolean forceRefresh = false;
        int serviceId = 0;
        Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
        Bundle extras = new Bundle();
        // Each pass reads one field header whose id selects the variable to fill; the helpers move
        // the parcel past that field's data.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelUtils.readHeader(parcel);
            switch (ParcelUtils.getFieldId(readHeader)) {
                case 1:
                    versionCode = ParcelUtils.readInt(parcel, readHeader);
                    break;
                case 2:
                    serviceId = ParcelUtils.readInt(parcel, readHeader);
                    break;
                case 3:
                    featureVersion = ParcelUtils.readInt(parcel, readHeader);
                    break;
                case 4:
                    packageName = ParcelUtils.createString(parcel, readHeader);
                    break;
                case 5:
                    accountAccessor = ParcelUtils.readIBinder(parcel, readHeader);
                    break;
                case 6:
                    scopes = ParcelUtils.createTypedArray(parcel, readHeader, Scope.CREATOR);
                    break;
                case 7:
                    extras = ParcelUtils.createBundle(parcel, readHeader);
                    break;
                case 8:
                    account = ParcelUtils.createParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                // Id 9 and any unknown id are skipped by the length in their header. Cases 10 to
                // 15 placed after default are still reached, since every case ends in break.
                case 9:
                default:
                    ParcelUtils.skipUnknownField(parcel, readHeader);
                    break;
                case 10:
                    features = ParcelUtils.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 11:
                    extraFeatures = ParcelUtils.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 12:
                    requireAuth = ParcelUtils.readBoolean(parcel, readHeader);
                    break;
                case 13:
                    callerVersion = ParcelUtils.readInt(parcel, readHeader);
                    break;
                case 14:
                    forceRefresh = ParcelUtils.readBoolean(parcel, readHeader);
                    break;
                case 15:
                    accountName = ParcelUtils.createString(parcel, readHeader);
                    break;
            }
        }
        // Throws when the reading did not end exactly at the header's end position, so a malformed
        // length is caught here.
        ParcelUtils.ensureAtEnd(parcel, validateObjectHeader);
        // The argument order must match the ServiceRequest constructor, or fields land in the
        // wrong places.
        return new ServiceRequest(versionCode, serviceId, featureVersion, packageName, accountAccessor, scopes, extras, account, features, extraFeatures, requireAuth, callerVersion, forceRefresh, accountName);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Supports unmarshalling arrays; the new array's elements all start as null.
        return new ServiceRequest[size];
    }
}
