/*
 * Carries one promotional banner record that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. writeToParcel and the nested Creator must write and read the
 * same fields in the same order. The nullable type is the one field that is preceded by a presence
 * flag.
 */
package com.torberio.scoop.data.remote.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Promo(
        var id: Int = -1,
        @SerializedName("banner_type")
        var type: Int? = -1,
        var name: String? = "",
        @SerializedName("media_base_url")
        var mediaBaseUrl: String? = "",
        @SerializedName("image_highres")
        var imageTablet: String? = "",
        @SerializedName("image_iphone")
        var imagePhone: String? = "",
        var payload: String? = "",
        @SerializedName("term_and_condition")
        var termsAndCondition: String? = ""
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    // type is nullable: a 0/1 flag is written before the value
    val type = type
    if (type == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(type)
    }
    parcel.writeString(name)
    parcel.writeString(mediaBaseUrl)
    parcel.writeString(imageTablet)
    parcel.writeString(imagePhone)
    parcel.writeString(payload)
    parcel.writeString(termsAndCondition)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Promo> {
    override fun createFromParcel(parcel: Parcel): Promo {
      // Reads the fields in the order writeToParcel wrote them. The second int is the presence
      // flag, so a flag of 0 gives a null type and no type int is read.
      return Promo(
              parcel.readInt(),
              if (parcel.readInt() == 0) null else parcel.readInt(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString())
    }

    override fun newArray(size: Int): Array<Promo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Promo> = Creator()
  }
}
