package unnamed

import android.os.Parcelable

/** What the highlight and note sheet opens on: a new highlight choice, a highlight with a note, or an edit. */
sealed interface EditModel : Parcelable
