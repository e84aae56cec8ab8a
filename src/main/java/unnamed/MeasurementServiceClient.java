/*
 * Client-side binder proxy that turns each MeasurementService call into one transaction on the
 * wrapped IBinder. Every method gets a data parcel from obtainData, writes its arguments in a
 * fixed order and sends the parcel under that method's own transaction code. Methods with no
 * result use transact. Methods that return something use transactWithReply, read the typed result
 * from the reply parcel and recycle it before returning. The remote side reads the arguments in
 * the order they were written, so reordering the writes or changing a code breaks the call even
 * though it still compiles.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceClient extends BaseBinderProxy implements MeasurementService {
    public MeasurementServiceClient(IBinder iBinder) {
        // The interface descriptor string and the value 5 are passed unchanged to BaseBinderProxy
        // along with the binder.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 5);
    }

    @Override
    public final List getConditionalUserProperties(String packageName, String origin, String prefix) {
        Parcel parcel = this.obtainData();
        parcel.writeString(null);
        parcel.writeString(origin);
        parcel.writeString(prefix);
        // The reply is turned into a list with PlaybackItem.CREATOR and recycled at once, so the
        // returned list is already fully built and does not depend on the parcel.
        Parcel reply = this.transactWithReply(17, parcel);
        ArrayList list = reply.createTypedArrayList(PlaybackItem.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final byte[] runForBytes(String name, ParcelableDescriptor descriptor) {
        Parcel parcel = this.obtainData();
        // The descriptor is written before the name, and the remote side reads them in that same
        // order.
        ParcelUtils.writeParcelable(parcel, descriptor);
        parcel.writeString(name);
        Parcel reply = this.transactWithReply(9, parcel);
        // createByteArray yields null when the remote side wrote a null array, so callers must
        // handle a null result.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void setUserConsent(Bundle bundle, AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, bundle);
        ParcelUtils.writeParcelable(parcel, appMetadata);
        // Bundle then AppMetadata, sent without reading a reply.
        this.transact(19, parcel);
    }

    @Override
    public final void uploadBatch(ParcelableDescriptor parcelableDescriptor, AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, parcelableDescriptor);
        ParcelUtils.writeParcelable(parcel, appMetadata);
        this.transact(1, parcel);
    }

    @Override
    public final void registerListener(AppMetadata appMetadata, ServiceOptions options) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        ParcelUtils.writeParcelable(parcel, options);
        this.transact(30, parcel);
    }

    @Override
    public final void registerTriggerCallback(AppMetadata appMetadata, TriggerRequest request, TriggerCallback callback) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        ParcelUtils.writeParcelable(parcel, request);
        // The callback is written as a strong binder interface, which lets the remote process call
        // back into this one.
        ParcelUtils.writeStrongInterface(parcel, callback);
        this.transact(29, parcel);
    }

    @Override
    public final void logEvent(AppMetadata appMetadata, Bundle bundle, EventCallback callback) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        ParcelUtils.writeParcelable(parcel, bundle);
        ParcelUtils.writeStrongInterface(parcel, callback);
        this.transact(31, parcel);
    }

    @Override
    public final void endSession(AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        this.transact(27, parcel);
    }

    @Override
    public final void setSessionEnabled(AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        this.transact(25, parcel);
    }

    @Override
    public final void clearStoredData(AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        this.transact(18, parcel);
    }

    @Override
    public final List getUserProperties(String name, String origin, boolean includeAll, AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        parcel.writeString(name);
        parcel.writeString(origin);
        ClassLoader loader = ParcelUtils.CLASS_LOADER;
        // The boolean travels as an int, 1 for true and 0 for false, because it is written with
        // writeInt.
        parcel.writeInt(includeAll ? 1 : 0);
        ParcelUtils.writeParcelable(parcel, appMetadata);
        // The request carries name, origin, the flag and then AppMetadata; the reply is read as a
        // typed list of UserProperty.
        Parcel reply = this.transactWithReply(14, parcel);
        ArrayList list = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void initializeService(AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        this.transact(6, parcel);
    }

    @Override
    public final void startSession(AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        this.transact(26, parcel);
    }

    @Override
    public final BundleParcelable getAppInstanceId(AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        Parcel reply = this.transactWithReply(21, parcel);
        // ParcelUtils reads the single result through BundleParcelable.CREATOR; the cast is needed
        // because the helper is not typed to BundleParcelable.
        BundleParcelable result = (BundleParcelable) ParcelUtils.createParcelable(reply, BundleParcelable.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setUserProperty(UserProperty userProperty, AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        // The property goes in before the metadata, the same argument order
        // setConditionalUserProperty uses below.
        ParcelUtils.writeParcelable(parcel, userProperty);
        ParcelUtils.writeParcelable(parcel, appMetadata);
        this.transact(2, parcel);
    }

    @Override
    public final void deleteAllData(AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        this.transact(4, parcel);
    }

    @Override
    public final void setConditionalUserProperty(PlaybackItem playbackItem, AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, playbackItem);
        ParcelUtils.writeParcelable(parcel, appMetadata);
        this.transact(12, parcel);
    }

    @Override
    public final List getUserPropertyList(String packageName, String origin, String prefix, boolean includeAll) {
        Parcel parcel = this.obtainData();
        parcel.writeString(null);
        parcel.writeString(origin);
        parcel.writeString(prefix);
        ClassLoader loader = ParcelUtils.CLASS_LOADER;
        // Same int encoding of the flag as in getUserProperties, but here no AppMetadata follows
        // it.
        parcel.writeInt(includeAll ? 1 : 0);
        Parcel reply = this.transactWithReply(15, parcel);
        ArrayList list = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final List getConditionalUserPropertiesByApp(String origin, String prefix, AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        parcel.writeString(origin);
        parcel.writeString(prefix);
        ParcelUtils.writeParcelable(parcel, appMetadata);
        // Unlike getConditionalUserProperties, this request ends with AppMetadata and uses code 16
        // instead of 17.
        Parcel reply = this.transactWithReply(16, parcel);
        ArrayList list = reply.createTypedArrayList(PlaybackItem.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final String getCachedAppInstanceId(AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        Parcel reply = this.transactWithReply(11, parcel);
        // readString can return null if the remote side wrote no string, and the null is passed
        // straight to the caller.
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final void resetAnalyticsData(AppMetadata appMetadata) {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, appMetadata);
        this.transact(20, parcel);
    }

    @Override
    public final void recordEventAt(long l, String string, String string2, String string3) {
        Parcel parcel = this.obtainData();
        // The long is written first and the three strings follow, matching the parameter order.
        parcel.writeLong(l);
        parcel.writeString(string);
        parcel.writeString(string2);
        parcel.writeString(string3);
        this.transact(10, parcel);
    }
}
