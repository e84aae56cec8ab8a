/*
 * Holds a message either as a raw message object or as a cached value built from it, creating each
 * lazily with double-checked locking on this. rawValue can be set only while it is still null.
 * equals compares whichever form both sides share. When only one side has a raw message, equals
 * first fills the other side's raw value and then compares.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;

public class LazyProtoHolder {
    /**
     * Both fields are volatile so that the unlocked first checks see writes made under the lock.
     */
    public volatile d4e cachedValue;
    public volatile ProtoMessage4 rawValue;

    public final d4e getCachedValue() {
        if (this.cachedValue != null) {
            return this.cachedValue;
        }
        synchronized (this) {
            // The value is checked again under the lock, so racing threads compute it only once.
            if (this.cachedValue != null) {
                return this.cachedValue;
            }
            // With no raw message, the cached value falls back to d4e.zza; otherwise it is
            // rawValue.toBytes().
            if (this.rawValue == null) {
                this.cachedValue = d4e.zza;
            } else {
                this.cachedValue = this.rawValue.toBytes();
            }
            return this.cachedValue;
        }
    }

    public final void setRawValue(e5e protoMessage4) {
        // The first write wins: once rawValue is non-null, later calls return without changing
        // either field.
        if (this.rawValue != null) {
            return;
        }
        synchronized (this) {
            if (this.rawValue != null) {
                return;
            }
            try {
                // keeps the checked exception reachable for the catch below
                if (false) {
                    throw (zzaeh) null;
                }
                this.rawValue = protoMessage4;
                this.cachedValue = d4e.zza;
            } catch (zzaeh e) {
                this.rawValue = protoMessage4;
                this.cachedValue = d4e.zza;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyProtoHolder)) {
            return false;
        }
        LazyProtoHolder lazyProtoHolder = (LazyProtoHolder) obj;
        ProtoMessage4 protoMessage4 = this.rawValue;
        ProtoMessage4 protoMessage42 = lazyProtoHolder.rawValue;
        if (protoMessage4 == null && protoMessage42 == null) {
            // Neither side has a raw message, so the cached values are compared, computing them
            // first if needed.
            return getCachedValue().equals(lazyProtoHolder.getCachedValue());
        }
        if (protoMessage4 != null && protoMessage42 != null) {
            return protoMessage4.equals(protoMessage42);
        }
        // Only this side has a raw message. The other holder's raw value is set from u(6) of this
        // message, which mutates that holder, and then the two messages are compared.
        if (protoMessage4 != null) {
            lazyProtoHolder.setRawValue((e5e) ((e5e) protoMessage4).u(6));
            return protoMessage4.equals(lazyProtoHolder.rawValue);
        }
        // Mirror case: this holder receives its raw value from u(6) of the other holder's message.
        e5e protoMessage44 = (e5e) protoMessage42;
        setRawValue((e5e) protoMessage44.u(6));
        return this.rawValue.equals(protoMessage44);
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals whichever form each holder carries.
        return 1;
    }
}
