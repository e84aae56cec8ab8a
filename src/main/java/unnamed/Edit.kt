/*
 * A text selection's locator URL and selectors, the selected text, an optional highlight color and
 * note, and a theme, which can be written to and rebuilt from an Android Parcel. The Parcel
 * constructor must read fields in the same order that writeToParcel writes them, or every later
 * field is read from the wrong slot.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.data.utils.enums.reader.highlight.HighlightColor

data class Edit(
    val locatorUrl: String,
    val locatorSelectors: List<String>,
    val selectionText: String,
    val highlightColor: HighlightColor? = null,
    val note: String? = null,
    val theme: EditTheme = EditTheme.LIGHT
) : EditModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Edit> = object : Parcelable.Creator<Edit> {
            override fun createFromParcel(parcel: Parcel) = Edit(parcel)
            override fun newArray(size: Int): Array<Edit?> = arrayOfNulls(size)
        }
    }

    /**
     * The non-null assertions throw if a required string is missing. The theme is rebuilt by enum
     * name, so valueOf throws on an unknown name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt().let {
            // A 0 flag means no color name follows. Any other flag means the next string is the
            // color's enum name.
            if (it == 0) {
                null
            } else {
                HighlightColor.valueOf(parcel.readString()!!)
            }
        },
        parcel.readString(),
        EditTheme.valueOf(parcel.readString()!!)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locatorUrl)
        parcel.writeStringList(locatorSelectors)
        parcel.writeString(selectionText)
        // The int flag is written before the color so the reader knows whether a color name
        // follows. The note needs no flag because writeString accepts null.
        if (highlightColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(highlightColor.name)
        }
        parcel.writeString(note)
        parcel.writeString(theme.name)
    }
}
