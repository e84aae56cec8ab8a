/*
 * Carries a name, five flags and a Context that travels as an IBinder: the constructor unwraps the
 * binder into the Context, and writeToParcel wraps it back.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class CallerInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CallerInfo> CREATOR = new CallerInfoCreator();
    public final String name;
    public final boolean verbose;
    public final boolean debug;
    public final Context context;
    public final boolean secure;
    public final boolean enabled;
    public final boolean persistent;

    /**
     * The second argument is stored in enabled and the sixth in secure; the unwrapped object is
     * cast to Context, so any other type throws ClassCastException.
     */
    public CallerInfo(String s, boolean secure, boolean verbose, IBinder iBinder, boolean debug, boolean secure2, boolean persistent) {

        this.name = s;
        this.enabled = secure;
        this.verbose = verbose;
        this.context = (Context) WrapperHelper.unwrap(WrapperInterface.asInterface(iBinder));
        this.debug = debug;
        this.secure = secure2;
        this.persistent = persistent;
    }




    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position goes to finishObjectHeader after the last field, so the header
        // spans every field written in between.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeBoolean(parcel, 2, this.enabled);
        ParcelWriter.writeBoolean(parcel, 3, this.verbose);
        ParcelWriter.writeIBinder(parcel, 4, (IBinder)WrapperHelper.wrap(this.context), false);
        ParcelWriter.writeBoolean(parcel, 5, this.debug);
        ParcelWriter.writeBoolean(parcel, 6, this.secure);
        // Ids run from 1 to 6 and then 8, and a reader must use the same ids.
        ParcelWriter.writeBoolean(parcel, 8, this.persistent);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

}
