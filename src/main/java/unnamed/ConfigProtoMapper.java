/*
 * Packs four unrelated conversions behind one Mapper2, chosen by the kind passed to the
 * constructor and exposed as four shared instances. Kind 0 builds a flag source from a Context,
 * and kind 1 ignores its input and returns an empty string. Kind 2 copies a FlagSnapshot and its
 * flag entries into a ProtoStringMessage, and every other kind treats the input as a zzmk error.
 * Each branch casts its input to the type it expects, so a mismatch fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzmk;

public final class ConfigProtoMapper implements Mapper2 {
    public static final ConfigProtoMapper contextMapper = new ConfigProtoMapper(0);
    public static final ConfigProtoMapper emptyStringMapper = new ConfigProtoMapper(1);
    public static final ConfigProtoMapper protoMapper = new ConfigProtoMapper(2);
    public static final ConfigProtoMapper errorMapper = new ConfigProtoMapper(3);
    /**
     * Selects the branch in apply, and every value other than 0, 1 and 2 reaches the error branch.
     */
    public final int kind;

    public ConfigProtoMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 0: {
                return MeasurementFlagSources.fromContext((Context)o);
            }
            case 1: {
                final Context context = (Context)o;
                final ContextFlagDefault defaultValue = ContextFlagDefaults.DEFAULT;
                return "";
            }
            case 2: {
                final FlagSnapshot snapshot = (FlagSnapshot)o;
                final ListenerBase newBuilder = ProtoStringMessage.newBuilder();
                ProtoStringMessage result;
                // A null snapshot yields a message built with nothing set, rather than null.
                if (snapshot == null) {
                    result = (ProtoStringMessage)newBuilder.build();
                }
                else {
                    for (final FlagEntry entry : (Iterable<FlagEntry>)snapshot.getFlags()) {
                        final ListenerBase newBuilder2 = ValueMessage2.newBuilder();
                        final String name = entry.getName();
                        // Every write through instance is preceded by ensureMutable on the same
                        // builder, and any new setter should follow that pattern.
                        newBuilder2.ensureMutable();
                        ((ValueMessage2)newBuilder2.instance).setName(name);
                        final int valueCase = entry.getValueCase();
                        // A value case of 0 throws NullPointerException through throw null, so one
                        // entry with no value set aborts the whole mapping.
                        if (valueCase == 0) {
                            throw null;
                        }
                        // Cases are shifted by one: value case 1 sets a long, 2 a boolean, 3 a
                        // double, 4 a string and 5 bytes. For example, 4 becomes case 3 and copies
                        // getStringValue. Any higher case reports an internal failure and makes
                        // apply return null.
                        switch (valueCase - 1) {
                            case 4: {
                                final ProtoBytes bytesValue = entry.getBytesValue();
                                newBuilder2.ensureMutable();
                                ((ValueMessage2)newBuilder2.instance).setBytesValue(bytesValue);
                                break;
                            }
                            case 3: {
                                final String stringValue = entry.getStringValue();
                                newBuilder2.ensureMutable();
                                ((ValueMessage2)newBuilder2.instance).setStringValue(stringValue);
                                break;
                            }
                            case 2: {
                                final double doubleValue = entry.getDoubleValue();
                                newBuilder2.ensureMutable();
                                ((ValueMessage2)newBuilder2.instance).setDoubleValue(doubleValue);
                                break;
                            }
                            case 1: {
                                final boolean booleanValue = entry.getBooleanValue();
                                newBuilder2.ensureMutable();
                                ((ValueMessage2)newBuilder2.instance).setBooleanValue(booleanValue);
                                break;
                            }
                            case 0: {
                                final long longValue = entry.getLongValue();
                                newBuilder2.ensureMutable();
                                ((ValueMessage2)newBuilder2.instance).setLongValue(longValue);
                                break;
                            }
                            default: {
                                InternalErrors.fail("No known flag type");
                                return null;
                            }
                        }
                        // Each entry is built into its own ValueMessage2 and added one at a time,
                        // in the order getFlags yields them.
                        final ValueMessage2 obj = (ValueMessage2)newBuilder2.build();
                        newBuilder.ensureMutable();
                        ((ProtoStringMessage)newBuilder.instance).addItem(obj);
                    }
                    final String label = snapshot.getLabel();
                    newBuilder.ensureMutable();
                    ((ProtoStringMessage)newBuilder.instance).setLabel(label);
                    final String name = snapshot.getName();
                    newBuilder.ensureMutable();
                    ((ProtoStringMessage)newBuilder.instance).setName(name);
                    final long timestamp = snapshot.getTimestamp();
                    newBuilder.ensureMutable();
                    ((ProtoStringMessage)newBuilder.instance).setTimestamp(timestamp);
                    // The payload is copied only when the snapshot reports one; otherwise that
                    // field is left unset.
                    if (snapshot.hasPayload()) {
                        final ProtoBytes payload = snapshot.getPayload();
                        newBuilder.ensureMutable();
                        ((ProtoStringMessage)newBuilder.instance).setPayload(payload);
                    }
                    result = (ProtoStringMessage)newBuilder.build();
                }
                return result;
            }
            default: {
                final zzmk error = (zzmk)o;
                // Only error code 29514 is absorbed, and any other code rethrows the same error
                // object unchanged.
                if (error.zza() != 29514) {
                    throw error;
                }
                final ListenerBase responseBuilder = SyncResponse.newBuilder();
                final ListenerBase recordBuilder = SyncRecord.newBuilder();
                // The recovered response carries one record stamped with the current wall-clock
                // time in milliseconds.
                final long currentTimeMillis = System.currentTimeMillis();
                recordBuilder.ensureMutable();
                ((SyncRecord)recordBuilder.instance).setTimeMillis(currentTimeMillis);
                responseBuilder.ensureMutable();
                ((SyncResponse)responseBuilder.instance).setRecord((SyncRecord)recordBuilder.build());
                return (SyncResponse)responseBuilder.build();
            }
        }
    }
}
