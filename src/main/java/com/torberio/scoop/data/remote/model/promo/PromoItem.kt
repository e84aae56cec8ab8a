/*
 * Gson-mapped wrapper for the "banners" list that can travel through a Parcel. writeToParcel
 * writes the count and then each Promo in order. CREATOR reads the count back and rebuilds that
 * many Promo entries through Promo.CREATOR, so both sides must stay in step.
 */
package com.torberio.scoop.data.remote.model.promo

import android.os.Parcel
import android.os.Parcelable

import com.torberio.scoop.data.remote.model.content.Promo
import com.google.gson.annotations.SerializedName

data class PromoItem(
    @SerializedName("banners")
    var promoList: List<Promo> = emptyList()
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(promoList.size)
        promoList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromoItem> {
        override fun createFromParcel(parcel: Parcel): PromoItem {
            // The leading count tells the reader how many Promo records follow. An empty list
            // writes 0 and comes back as an empty list.
            val count = parcel.readInt()
            val tm = ArrayList<Promo>(count)
            for (i in 0 until count) {
                tm.add(Promo.CREATOR.createFromParcel(parcel))
            }
            return PromoItem(tm)
        }

        override fun newArray(size: Int): Array<PromoItem?> {
            return arrayOfNulls(size)
        }
    }
}
