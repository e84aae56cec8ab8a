/*
 * Sends media controller callbacks over a Binder to a remote process. Each method writes the
 * interface token and its argument into a pooled Parcel, then makes a one-way transact with a
 * fixed code. When transact returns false, the call goes to the default implementation from
 * ControllerCallbackStub, if one is set. The Parcel is recycled in every path.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaControllerCallbackProxy implements ControllerCallback
{
    public static ControllerCallback defaultImpl;
    public IBinder remote;
    
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
    
    @Override
    public final void onMetadataChanged(final ParcelableState parcelableState) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.v4.media.session.IMediaControllerCallback");
            // The 1 goes before the flattened object, as the present-value marker that AIDL-style
            // readers expect ahead of a Parcelable.
            obtain.writeInt(1);
            parcelableState.writeToParcel(obtain, 0);
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed or read and the call
            // does not wait on the remote side.
            if (remote.transact(3, obtain, null, 1)) {
                return;
            }
            // The default is fetched twice, once for the null test and again for the call. The
            // check only guards against it being cleared in between.
            final ControllerCallback defaultCallback = ControllerCallbackStub.getDefaultImpl();
            if (defaultCallback == null) {
                return;
            }
            NullChecks.checkNotNull(ControllerCallbackStub.getDefaultImpl()).onMetadataChanged(parcelableState);
        }
        finally {
            // Recycling in finally returns the Parcel to the pool even if writing or transact
            // throws.
            obtain.recycle();
        }
    }
    
    @Override
    public final void onPlaybackStateChanged(final int n) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.v4.media.session.IMediaControllerCallback");
            obtain.writeInt(n);
            if (remote.transact(9, obtain, null, 1)) {
                return;
            }
            final ControllerCallback defaultCallback = ControllerCallbackStub.getDefaultImpl();
            if (defaultCallback == null) {
                return;
            }
            NullChecks.checkNotNull(ControllerCallbackStub.getDefaultImpl()).onPlaybackStateChanged(n);
        }
        finally {
            obtain.recycle();
        }
    }
    
    @Override
    public final void onSessionEvent(final int n) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.v4.media.session.IMediaControllerCallback");
            obtain.writeInt(n);
            if (remote.transact(12, obtain, null, 1)) {
                return;
            }
            final ControllerCallback defaultCallback = ControllerCallbackStub.getDefaultImpl();
            if (defaultCallback == null) {
                return;
            }
            NullChecks.checkNotNull(ControllerCallbackStub.getDefaultImpl()).onSessionEvent(n);
        }
        finally {
            obtain.recycle();
        }
    }
}
