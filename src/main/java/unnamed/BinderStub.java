/*
 * Serves the receiving side of MultiInstanceInvalidationService. Each transaction's arguments are
 * read from the Parcel in the order the caller wrote them and handed to InvalidationServiceImpl's
 * register, unregister or broadcast method. asInterface returns the local object when the binder
 * lives in this process, and a BinderProxy around the binder otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements MultiInstanceInvalidationService {
    public BinderStub() {
        // Attaching under the descriptor is what lets queryLocalInterface in asInterface return
        // this object instead of a proxy.
        this.attachInterface(this, MultiInstanceInvalidationService.DESCRIPTOR);
    }

    public static MultiInstanceInvalidationService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface(MultiInstanceInvalidationService.DESCRIPTOR);
            if (iInterface != null && iInterface instanceof MultiInstanceInvalidationService) {
                return (MultiInstanceInvalidationService) iInterface;
            }
            BinderProxy proxy = new BinderProxy();
            proxy.remote = iBinder;
            return proxy;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = MultiInstanceInvalidationService.DESCRIPTOR;

        // Check the interface token for user transaction codes
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }

        switch(code) {
            // This code lies outside the checked range, so it is answered with the bare
            // descriptor, with no token check and no exception header.
            case 1598968902:
               reply.writeString(descriptor);
                return true;
            case 1:
                // The callback binder is read before the name; swapping the reads would misread
                // the parcel.
                InvalidationCallback callback = CommandHandler.asInterface(data.readStrongBinder());
                String name = data.readString();

                int result = ((InvalidationServiceImpl)this).registerCallback(callback, name);

                // The no-exception header must come before the int so the caller reads the status
                // first.
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case 2:
                InvalidationCallback callback2 = CommandHandler.asInterface(data.readStrongBinder());
                int clientId = data.readInt();

                ((InvalidationServiceImpl)this).unregisterCallback(callback2, clientId);

                reply.writeNoException();
                return true;
            case 3:
                int clientId2 = data.readInt();
                String[] tables2 = data.createStringArray();

                ((InvalidationServiceImpl)this).broadcastInvalidation(tables2, clientId2);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
