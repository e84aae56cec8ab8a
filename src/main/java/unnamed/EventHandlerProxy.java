/*
 * Client-side binder proxy for an event handler service. logEvent marshals two strings, a bundle
 * and a long into one-way transaction 1. getVersion makes two-way transaction 2 and reads a single
 * int reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends RemoteProxyBase implements IMediaCommandService {
    @Override // unnamed.IMediaCommandService
    public final int getVersion() {
        Parcel parcel = transactAndRead(2, obtainData());
        int readInt = parcel.readInt();
        // The reply parcel is recycled once its int is read, so it must not be touched afterwards.
        parcel.recycle();
        return readInt;
    }

    @Override // unnamed.IMediaCommandService
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        Parcel parcel = obtainData();
        // The write order of string, string, bundle, long must match the order the service reads.
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelHelper.writeBundle(parcel, bundle);
        parcel.writeLong(j);
        transactOneway(1, parcel);
    }

    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 5);
    }
}
