/*
 * Client-side proxy that turns each call into one binder transaction. Each method takes a data
 * parcel from obtainData, writes its arguments in a fixed order and sends them under its own
 * transaction code. It then reads a single result from the reply and recycles the reply only after
 * that read. Every method except sendIntAndStrings returns a Bundle read with Bundle.CREATOR; that
 * one returns a plain int. Several methods send identical payloads and differ only in transaction
 * code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy extends RemoteProxyBase implements BundleService {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * Writes the int and both strings in that order under code 1, and returns the int the remote
     * side puts first in the reply.
     */
    public final int sendIntAndStrings(int i, String str, String str2) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        data.writeString(str);
        data.writeString(str2);
        Parcel reply = transactAndRead(1, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * The leading 9 is fixed rather than taken from a parameter; fetchBundleLegacy sends the same
     * payload, but under code 12 instead of 902.
     */
    public final Bundle fetchBundle(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(9);
        data.writeString(str);
        data.writeString(str2);
        BuildInfo.writeParcelable(data, bundle);
        Parcel reply = transactAndRead(902, data);
        Bundle bundle2 = (Bundle) BuildInfo.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }

    public final Bundle fetchBundleLegacy(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(9);
        data.writeString(str);
        data.writeString(str2);
        BuildInfo.writeParcelable(data, bundle);
        Parcel reply = transactAndRead(12, data);
        Bundle bundle2 = (Bundle) BuildInfo.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }

    /**
     * A null string is appended after the three strings; fetchBundleWithoutNull sends the same
     * fields without it under code 4, so the two are not interchangeable.
     */
    public final Bundle fetchBundleByStrings(String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(3);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        data.writeString(null);
        Parcel reply = transactAndRead(3, data);
        Bundle bundle = (Bundle) BuildInfo.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    /**
     * Payload order is int, three strings, a null string, then the bundle; fetchBundleWithIndex
     * omits only the null string and uses code 11.
     */
    public final Bundle fetchBundleWithExtras(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        data.writeString(null);
        BuildInfo.writeParcelable(data, bundle);
        Parcel reply = transactAndRead(8, data);
        Bundle bundle2 = (Bundle) BuildInfo.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }

    public final Bundle fetchBundleWithoutNull(String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(3);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactAndRead(4, data);
        Bundle bundle = (Bundle) BuildInfo.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    public final Bundle fetchBundleWithIndex(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        BuildInfo.writeParcelable(data, bundle);
        Parcel reply = transactAndRead(11, data);
        Bundle bundle2 = (Bundle) BuildInfo.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }

    /**
     * Both bundles are written in argument order under code 901, so swapping them changes what the
     * remote side receives.
     */
    public final Bundle fetchTwoBundles(int i, String str, String str2, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        data.writeString(str);
        data.writeString(str2);
        BuildInfo.writeParcelable(data, bundle);
        BuildInfo.writeParcelable(data, bundle2);
        Parcel reply = transactAndRead(901, data);
        Bundle bundle3 = (Bundle) BuildInfo.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle3;
    }
}
