/*
 * One creator serves five parcelable types, chosen by kind. A kind of 0 builds a snapshot state
 * list, 1 a ParcelableBundle, 2 a ParcelableStateHolder and 3 a ParcelableTimestamp. Any other
 * value builds a ParcelableValue. Both createFromParcel overloads and newArray switch on the same
 * kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MultiTypeParcelableCreator implements Parcelable.ClassLoaderCreator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public MultiTypeParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                // Only kind 0 falls back to this class's loader when none is given; the other
                // kinds receive the loader exactly as passed.
                if (classLoader == null) {
                    classLoader = MultiTypeParcelableCreator.class.getClassLoader();
                }
                // The int read first becomes the first argument. A MessageListViewModel wrapping
                // the parcel and the loader is the second.
                return ItemPayloadProvider.SnapshotStateList(parcel.readInt(), new MessageListViewModel(21, parcel, classLoader));
            case 1:
                return new ParcelableBundle(parcel, classLoader);
            case 2:
                return new ParcelableStateHolder(parcel, classLoader);
            case 3:
                // The timestamp type is built from the parcel alone and never takes a class
                // loader.
                return new ParcelableTimestamp(parcel);
            default:
                return new ParcelableValue(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ParcelableSnapshotList[i];
            case 1:
                return new ParcelableBundle[i];
            case 2:
                return new ParcelableStateHolder[i];
            case 3:
                return new ParcelableTimestamp[i];
            default:
                return new ParcelableValue[i];
        }
    }

    /**
     * Without a loader, kind 0 still uses this class's loader, while kinds 1, 2 and any value
     * above 3 pass null.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                ClassLoader classLoader = MultiTypeParcelableCreator.class.getClassLoader();
                return ItemPayloadProvider.SnapshotStateList(parcel.readInt(), new MessageListViewModel(21, parcel, classLoader));
            case 1:
                return new ParcelableBundle(parcel, null);
            case 2:
                return new ParcelableStateHolder(parcel, null);
            case 3:
                return new ParcelableTimestamp(parcel);
            default:
                return new ParcelableValue(parcel, null);
        }
    }
}
