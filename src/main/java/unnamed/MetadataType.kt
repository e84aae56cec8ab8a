package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Which kind of topic list CategoryTopicActivity shows. Parcelled by constant name.
 */
enum class MetadataType : Parcelable {
    Category,
    Brand,
    Publisher;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MetadataType> =
            EnumParcelCreator() as Parcelable.Creator<MetadataType>
    }
}
