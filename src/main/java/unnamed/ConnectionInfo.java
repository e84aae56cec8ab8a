/*
 * Parcelable record for one connection target. It holds either a binder pair or a PendingIntent,
 * and its type is 1 from forCallbackBinder, 2 from forListenerBinder and 3 from forPendingIntent.
 * writeToParcel writes the fields through ParcelWriter inside an object header, each under a
 * numbered field id.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    public final IBinder binder;
    public final IBinder callbackBinder;
    /**
     * 1, 2 or 3 from the factories; it selects which of binder, callbackBinder and pendingIntent
     * are filled in.
     */
    public final int type;
    public final String message;
    public final PendingIntent pendingIntent;

    public ConnectionInfo(int type, IBinder binder, IBinder callbackBinder, PendingIntent pendingIntent, String message) {
        this.type = type;
        this.binder = binder;
        this.callbackBinder = callbackBinder;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }

    public static ConnectionInfo forCallbackBinder(IInterface binder, CallbackBinder listener, String message) {
        return new ConnectionInfo(1, binder == null ? null : (IBinder) binder, (IBinder) listener, null, message);
    }

    public static ConnectionInfo forListenerBinder(IInterface binder, ListenerBinder listener, String message) {
        return new ConnectionInfo(2, binder == null ? null : (IBinder) binder, (IBinder) listener, null, message);
    }

    public static ConnectionInfo forPendingIntent(PendingIntent pendingIntent) {
        int hash = pendingIntent.hashCode();
        // "PendingIntent@" is 14 characters, so the capacity fits the prefix plus the hash's
        // decimal digits; hash 1234 needs 18.
        StringBuilder messageBuilder = new StringBuilder(14 + String.valueOf(hash).length());
        // The message identifies the intent only by its hash code; both binders stay null for this
        // type.
        return new ConnectionInfo(3, null, null, pendingIntent, HashCombiner.concatWithPrefix(hash, "PendingIntent@", messageBuilder));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int startPos = ParcelWriter.beginObjectHeader(dest);

        // Field ids are what a reader matches on; id 5 is unused, and the message goes under 6.
        ParcelWriter.writeInt(dest, 1, type);

        ParcelWriter.writeIBinder(dest, 2, binder, false);

        ParcelWriter.writeIBinder(dest, 3, callbackBinder, false);

        ParcelWriter.writeParcelable(dest, 4, pendingIntent, flags, false);

        ParcelWriter.writeString(dest, 6, message, false);

        // Must receive the start position that beginObjectHeader returned, so the header can be
        // completed.
        ParcelWriter.finishObjectHeader(dest, startPos);
    }
}
