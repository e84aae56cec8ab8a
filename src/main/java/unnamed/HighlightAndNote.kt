/*
 * A highlight or note is sent through a Parcel by hand. The write and read sides must handle
 * fields in the same order, and enums travel by their names. An optional color is marked by an
 * integer flag, while the optional note relies on nullable string reads.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.data.utils.enums.reader.highlight.HighlightColor

data class HighlightAndNote(
    val locatorUrl: String,
    val locatorSelectors: List<String>,
    val selectionText: String,
    val highlightColor: HighlightColor? = null,
    val note: String? = null,
    val theme: EditTheme = EditTheme.LIGHT
) : EditModel, Parcelable {

    /**
     * Field order here must match createFromParcel exactly. Adding or reordering a field means
     * changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locatorUrl)
        parcel.writeStringList(locatorSelectors)
        parcel.writeString(selectionText)

        // Integer prefix before the color name
        // [0 = null, 1 = HighlightColor]
        if (highlightColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(highlightColor.name)
        }
        // A null note is written as a null string and comes back as null from readString, so it
        // needs no flag.
        parcel.writeString(note)
        parcel.writeString(theme.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HighlightAndNote> {
        override fun createFromParcel(parcel: Parcel): HighlightAndNote {
            return HighlightAndNote(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the name read back is not a constant of HighlightColor,
                    // for example after renaming a constant.
                    HighlightColor.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                EditTheme.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HighlightAndNote?> {
            return arrayOfNulls(size)
        }
    }
}
