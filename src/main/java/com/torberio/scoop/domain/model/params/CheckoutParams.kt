/*
 * Carries the details of an offer being checked out between Android components by implementing
 * Parcelable by hand. writeToParcel flattens the fields into a Parcel in declaration order, and
 * the nested Creator rebuilds an instance by reading them back in that same order. The two methods
 * share no state but must agree field for field, or every later read shifts. ItemType and the two
 * session types write and read their own contents inside this stream.
 */
package com.torberio.scoop.domain.model.params

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession
import com.torberio.scoop.domain.model.smartpin.SmartPinSession

data class CheckoutParams(
    val offerId: Int,
    val name: String,
    val offerType: Int,
    val itemType: ItemType? = null,
    val priceIdr: Double,
    val discountPriceIdr: Double,
    val author: String = "",
    val image: String = "",
    val format: MetaFileType? = null,
    val isAdultContent: Boolean? = null,
    val isAudioSummary: Boolean? = null,
    val itemId: Int? = null,

    val smartPinSession: SmartPinSession? = null,
    val recommendationSession: PersonalizedRecommendationSession? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by name to recreate instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutParams> = Creator()
    }

    class Creator : Parcelable.Creator<CheckoutParams> {
        override fun createFromParcel(parcel: Parcel): CheckoutParams {
            // Arguments are positional and read in exactly the order writeToParcel writes them.
            // The !! on name, author and image throws if a null string is read; writeToParcel
            // writes these from non-null fields.
            return CheckoutParams(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<ItemType>().createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MetaFileType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) SmartPinSession.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() == 0) null else PersonalizedRecommendationSession.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CheckoutParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // Nullable fields are preceded by a presence marker: 0 = null, 1 = value follows
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offerId)
        dest.writeString(name)
        dest.writeInt(offerType)
        if (itemType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            itemType.writeToParcel(dest, flags)
        }
        dest.writeDouble(priceIdr)
        dest.writeDouble(discountPriceIdr)
        dest.writeString(author)
        dest.writeString(image)
        if (format == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Format is stored by enum name, so valueOf in createFromParcel throws if that
            // constant no longer exists when the parcel is read.
            dest.writeString(format.name)
        }
        if (isAdultContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Each Boolean takes two ints. For example, isAdultContent = false writes 1 then 0,
            // which reads back as false rather than null.
            dest.writeInt(if (isAdultContent) 1 else 0)
        }
        if (isAudioSummary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAudioSummary) 1 else 0)
        }
        if (itemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemId)
        }
        // The reader treats any nonzero marker as present here but checks for 0 elsewhere; both
        // agree because only 0 or 1 is written.
        if (smartPinSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            smartPinSession.writeToParcel(dest, flags)
        }
        if (recommendationSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recommendationSession.writeToParcel(dest, flags)
        }
    }
}
