/*
 * Base for Binder stubs in which one class serves several interfaces, chosen by variant: each
 * variant routes incoming transactions to its own handler, 0 to onTransactSecondary, 1 to
 * onTransactPrimary, 2 to onTransactAlt and any other value to onTransactSimple. Subclasses
 * implement the handlers and can call checkNoUnreadData to reject a request parcel that still has
 * bytes left.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder implements IInterface {
    public final int variant;

    /**
     * Every variant attaches this object under the given descriptor, so queryLocalInterface with
     * that descriptor can return it.
     */
    public BaseStub(String str, int i) {
        this.variant = i;
        switch (i) {
            case 2:
                attachInterface(this, str);
                break;
            case 3:
                attachInterface(this, str);
                break;
            default:
                attachInterface(this, str);
                break;
        }
    }

    /**
     * Call this after a handler has read all the arguments it expects; any remaining bytes, for
     * example 8 unread, raise BadParcelableException with that count in the message.
     */
    public static void checkNoUnreadData(Parcel parcel) {
        int flags = BuildInfo.flags;
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(HashCombiner.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (this.variant) {
            case 0:
                return this;
            default:
                return this;
        }
    }

    // Codes above 0xFFFFFF are left to Binder's own handling first
    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // For codes up to 0xFFFFFF the caller's interface token is checked first; for higher codes
        // that Binder's own onTransact declines, the variant handler still runs, but without that
        // check.
        boolean handled = true;
        switch (this.variant) {
            case 0:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return handled;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                handled = onTransactSecondary(i, parcel, parcel2);
                return handled;
            // Same routing as the other variants, written with an explicit flag: a true result
            // from super returns true without calling onTransactPrimary.
            case 1: {
                boolean handledBySuper;
                if (i > 16777215) {
                    handledBySuper = super.onTransact(i, parcel, parcel2, i2);
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                    handledBySuper = false;
                }
                return !handledBySuper ? onTransactPrimary(i, parcel, parcel2) : handled;
            }
            case 2:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return handled;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                handled = onTransactAlt(i, parcel, parcel2);
                return handled;
            default:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return handled;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // This variant's handler is given no reply parcel.
                handled = onTransactSimple(i, parcel);
                return handled;
        }
    }

    /**
     * By default variant 2 handles no code, so Binder is told every transaction went unhandled.
     */
    public boolean onTransactAlt(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        return false;
    }

    public abstract boolean onTransactPrimary(int i, Parcel parcel, Parcel parcel2);

    public abstract boolean onTransactSecondary(int i, Parcel parcel, Parcel parcel2);

    public abstract boolean onTransactSimple(int i, Parcel parcel);
}
