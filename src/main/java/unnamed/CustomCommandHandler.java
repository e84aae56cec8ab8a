/*
 * Implements three callback interfaces around a single command name. accept sends that name to the
 * Phenotype service in a Parcel; the Parcel's layout and transaction code depend on commandType.
 * handleMatch compares a text range with the name and marks the table on a match, and onFailure
 * logs the error. The Context constructor fixes commandType at 0 and may resolve the name first;
 * the other constructor takes both values directly.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

public final class CustomCommandHandler implements ServiceCall, OnConsumeWindowInsetsListener, CompletionCallback {
    public static volatile ImmutableMapping sharedCache;
    public final String commandName;
    public final int commandType;
    public static final Object LOCK = new Object();

    public CustomCommandHandler(Context context, CommandConfig config) {
        this.commandType = 0;
        // When the config asks for resolution, the name goes through PackageResolver.zzb with the
        // context and false; otherwise the config name is used as it is.
        String strV = config.needsResolution() ? PackageResolver.zzb(context, config.getName(), false) : config.getName();
        this.commandName = strV;
        config.getOptions();
    }

    @Override
    public Object getSelf() {
        return this;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        TaskCompletion taskCompletion = (TaskCompletion) obj2;
        BaseServiceClient client = (PhenotypeClient) obj;
        switch (this.commandType) {
            // Type 3 writes the callback, the name, an empty string and a null string, then uses
            // transaction code 11. Every other type writes only the callback and the name, then
            // uses code 5.
            case 3: {
                int i = ClientVersion.zza;
                StatusTaskCallback callback = new StatusTaskCallback(taskCompletion);
                BaseServiceProxy phenotypeServiceProxy = (PhenotypeServiceProxy) client.getService();
                Parcel parcel = phenotypeServiceProxy.obtainParcel();
                ParcelWriter.zzd(parcel, callback);
                parcel.writeString(this.commandName);
                parcel.writeString("");
                parcel.writeString(null);
                phenotypeServiceProxy.transact(11, parcel);
                return;
            }
            default: {
                int i2 = ClientVersion.zza;
                StatusTaskCallback callback2 = new StatusTaskCallback(taskCompletion);
                BaseServiceProxy phenotypeServiceProxy2 = (PhenotypeServiceProxy) client.getService();
                Parcel parcel2 = phenotypeServiceProxy2.obtainParcel();
                ParcelWriter.zzd(parcel2, callback2);
                parcel2.writeString(this.commandName);
                phenotypeServiceProxy2.transact(5, parcel2);
                return;
            }
        }
    }

    @Override
    public boolean handleMatch(CharSequence charSequence, int i, int i2, ByteBufferTable byteBufferTable) {
        // Returns true when the range differs from the name, and false only after a match has been
        // recorded.
        if (!TextUtils.equals(charSequence.subSequence(i, i2), this.commandName)) {
            return true;
        }
        // Keeps the low two bits, clears the rest and sets bit value 4; for example, 11 (binary
        // 1011) becomes 3 | 4 = 7.
        byteBufferTable.lookupCache = (byteBufferTable.lookupCache & 3) | 4;
        return false;
    }

    @Override
    public void onFailure(Throwable th) {
        LogUtil.w("MediaNtfMng", "custom command " + this.commandName + " produced an error: " + th.getMessage(), th);
    }

    @Override
    public void onSuccess(Object obj) {
        CommandResult result = (CommandResult) obj;
    }

    public CustomCommandHandler(String str, int i) {
        this.commandType = i;
        this.commandName = str;
    }
}
