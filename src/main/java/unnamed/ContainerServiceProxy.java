/*
 * Client-side Binder proxy that calls four remote factory methods, each returning an ObjectHandle.
 * Every call follows the same steps: get a Parcel with the interface token, write the arguments in
 * a fixed order, send it with a fixed transaction code (2, 4, 7 or 8), then wrap the reply's
 * strong binder and recycle the reply. The write order and codes must match what the remote side
 * reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ContainerServiceProxy extends RemoteProxyBase {
    public ContainerServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * Sends transaction 2 carrying the handle, the string and the int, in that order.
     */
    public final ObjectHandle createAdapter(ObjectHandle objectHandle, String str, int i) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelHelper.writeStrongInterface(data, objectHandle);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactAndReadException(2, data);
        // The binder is read out before recycle(), since a recycled Parcel must not be read again.
        ObjectHandle result = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Same argument layout as createAdapter, but sent as transaction 4.
     */
    public final ObjectHandle createCollection(ObjectHandle objectHandle, String str, int i) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelHelper.writeStrongInterface(data, objectHandle);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactAndReadException(4, data);
        ObjectHandle result = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final ObjectHandle createFragment(ObjectHandle objectHandle, String str, boolean z, long j) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelHelper.writeStrongInterface(data, objectHandle);
        data.writeString(str);
        // The boolean goes over as an int, 1 for true and 0 for false, and comes before the long.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transactAndReadException(7, data);
        ObjectHandle result = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final ObjectHandle createNode(ObjectHandle objectHandle, String str, int i, ObjectHandle objectHandle2) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelHelper.writeStrongInterface(data, objectHandle);
        data.writeString(str);
        data.writeInt(i);
        // The second handle is written after the int, so the receiver reads it last in transaction
        // 8.
        ParcelHelper.writeStrongInterface(data, objectHandle2);
        Parcel reply = transactAndReadException(8, data);
        ObjectHandle result = ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
