/*
 * Carries a recommendation session's position, rank and computed time, and lets Android copy it
 * between components through a Parcel.
 */
package com.torberio.scoop.domain.model.recommendation

import android.os.Parcel
import android.os.Parcelable

data class PersonalizedRecommendationSession(val position: Int, val rank: Int, val computedAt: String) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, two ints then a string. Reordering
     * either side puts values in the wrong fields, and !! throws if a null string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeInt(rank)
        dest.writeString(computedAt)
    }

    companion object CREATOR : Parcelable.Creator<PersonalizedRecommendationSession> {
        override fun createFromParcel(parcel: Parcel): PersonalizedRecommendationSession {
            return PersonalizedRecommendationSession(parcel)
        }

        override fun newArray(size: Int): Array<PersonalizedRecommendationSession?> {
            return arrayOfNulls(size)
        }
    }
}
