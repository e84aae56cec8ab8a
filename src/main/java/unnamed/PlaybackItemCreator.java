/*
 * A Parcelable.Creator that rebuilds an AppInfoParcel from a header-framed parcel record.
 * createFromParcel reads where the record ends, then repeatedly reads a field header and
 * dispatches on its id. Each value is stored in a local that starts at a default, and unrecognised
 * ids are skipped. After checking the end position, it passes all 32 locals to the AppInfoParcel
 * constructor; newArray makes arrays of the same type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PlaybackItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        // These strings, the Boolean and the list stay null when their ids are absent. Because
        // field21 is a Boolean object, an absent value and false remain distinct.
        String field2 = null, field3 = null, field4 = null, field5 = null;
        String field8 = null, field12 = null, field27 = null, field35 = null;
        Boolean field21 = null;
        ArrayList<String> field23 = null;

        int end = ParcelUtils.validateObjectHeader(parcel);
        long field6 = 0, field7 = 0, field14 = 0, field22 = 0, field29 = 0, field34 = 0, field37 = 0, field39 = 0;

        boolean field10 = false, field18 = false, field28 = false;
        // Unlike the other strings, ids 25, 26, 31 and 36 default to empty rather than null.
        String field25 = "", field26 = "", field31 = "", field36 = "";

        // These are the defaults when an id never appears: field30 starts at 100, and field15,
        // field32 and field38 start at 0.
        int field30 = 100, field15 = 0, field32 = 0, field38 = 0;

        // field9 and field16 default to true, and field11 defaults to -2147483648, which is the
        // int minimum widened to long. The other booleans and longs start at false and 0.
        boolean field9 = true, field16 = true;
        long field11 = -2147483648L;
        // Fields can arrive in any order, and the loop stops at end. If an id appears twice, the
        // later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            // Ids 1, 13, 17, 19, 20, 24 and 33 have no case and go to the default branch.
            switch (ParcelUtils.getFieldId(header)) {
                case 2:
                    field2 = ParcelUtils.createString(parcel, header);
                    break;
                case 3:
                    field3 = ParcelUtils.createString(parcel, header);
                    break;
                case 4:
                    field4 = ParcelUtils.createString(parcel, header);
                    break;
                case 5:
                    field5 = ParcelUtils.createString(parcel, header);
                    break;
                case 6:
                    field6 = ParcelUtils.readLong(parcel, header);
                    break;
                case 7:
                    field7 = ParcelUtils.readLong(parcel, header);
                    break;
                case 8:
                    field8 = ParcelUtils.createString(parcel, header);
                    break;
                case 9:
                    field9 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 10:
                    field10 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 11:
                    field11 = ParcelUtils.readLong(parcel, header);
                    break;
                case 12:
                    field12 = ParcelUtils.createString(parcel, header);
                    break;
                case 14:
                    field14 = ParcelUtils.readLong(parcel, header);
                    break;
                case 15:
                    field15 = ParcelUtils.readInt(parcel, header);
                    break;
                case 16:
                    field16 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 18:
                    field18 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 21:
                    field21 = ParcelUtils.readBooleanObject(parcel, header);
                    break;
                case 22:
                    field22 = ParcelUtils.readLong(parcel, header);
                    break;
                case 23:
                    field23 = ParcelUtils.createStringList(parcel, header);
                    break;
                case 25:
                    field25 = ParcelUtils.createString(parcel, header);
                    break;
                case 26:
                    field26 = ParcelUtils.createString(parcel, header);
                    break;
                case 27:
                    field27 = ParcelUtils.createString(parcel, header);
                    break;
                case 28:
                    field28 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 29:
                    field29 = ParcelUtils.readLong(parcel, header);
                    break;
                case 30:
                    field30 = ParcelUtils.readInt(parcel, header);
                    break;
                case 31:
                    field31 = ParcelUtils.createString(parcel, header);
                    break;
                case 32:
                    field32 = ParcelUtils.readInt(parcel, header);
                    break;
                case 34:
                    field34 = ParcelUtils.readLong(parcel, header);
                    break;
                case 35:
                    field35 = ParcelUtils.createString(parcel, header);
                    break;
                case 36:
                    field36 = ParcelUtils.createString(parcel, header);
                    break;
                case 37:
                    field37 = ParcelUtils.readLong(parcel, header);
                    break;
                case 38:
                    field38 = ParcelUtils.readInt(parcel, header);
                    break;
                case 39:
                    field39 = ParcelUtils.readLong(parcel, header);
                    break;
                default:
                    // Skipping keeps the read position in step, so records carrying extra ids
                    // still parse.
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Called once the loop has stopped, and before any object is built.
        ParcelUtils.ensureAtEnd(parcel, end);
        // The arguments follow ascending field id, matching the locals numbered field2 to field39.
        return new AppInfoParcel(field2,
                field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16,
                field18, field21, field22, field23, field25, field26, field27,
                field28, field29, field30, field31, field32, field34, field35, field36, field37, field38, field39);
    }

    @Override
    public final Object[] newArray(int size) {
        // Allocates an AppInfoParcel array of the requested size, filled with nulls.
        return new AppInfoParcel[size];
    }
}
