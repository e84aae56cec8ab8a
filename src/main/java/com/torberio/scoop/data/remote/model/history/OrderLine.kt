/*
 * Describes one offer line of an order, parsed from JSON by Gson and passed between Android
 * components through a hand-written Parcelable. writeToParcel and the Parcel constructor must stay
 * in exact step: each nullable number goes out as a 0/1 presence flag followed by its value only
 * when present, strings are written directly, and itemIds is written as a count followed by its
 * longs.
 */
package com.torberio.scoop.data.remote.model.history

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderLine(
  @SerializedName("valid_to")
  var validTo:String? = null,
  @SerializedName("offer_quantity")
  var offerQty:Int? = null,
  @SerializedName("item_ids")
  var itemIds:List<Long> = listOf(),
  @SerializedName("price")
  var price:String? = null,
  @SerializedName("offer_quantity_unit")
  var offerQtyUnit:Int? = null,
  @SerializedName("offer_type_id")
  var offerTypeId:Int? = null,
  @SerializedName("id")
  var id:Long? = null,
  @SerializedName("on_going")
  var onGoing:Int? = null,
  @SerializedName("final_price")
  var finalPrice:String? = null,
  @SerializedName("offer_name")
  var offerName:String? = null,
  @SerializedName("offer_id")
  var offerId:Long? = null
) : Parcelable {
  /**
   * Reads fields in the same order writeToParcel wrote them, passing them positionally; a presence
   * flag of 0 yields null without reading a value, so reordering properties on either side breaks
   * restoration.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    mutableListOf<Long>().apply { repeat(parcel.readInt()) { this.add(parcel.readLong()) } },
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readLong(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readLong()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(validTo)
    // For example, offerQty = 5 writes 1 then 5, while null writes only 0.
    if(offerQty == null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(offerQty!!)
    }
    // The size prefix tells the constructor how many longs to read back; an empty list writes just
    // 0.
    parcel.writeInt(itemIds.size)
    itemIds.forEach {
      parcel.writeLong(it)
    }
    parcel.writeString(price)
    if(offerQtyUnit == null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(offerQtyUnit!!)
    }
    if(offerTypeId == null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(offerTypeId!!)
    }
    if(id == null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeLong(id!!)
    }
    if(onGoing == null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(onGoing!!)
    }
    parcel.writeString(finalPrice)
    parcel.writeString(offerName)
    if(offerId == null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeLong(offerId!!)
    }
  }

  /**
   * Zero because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up a static CREATOR field to rebuild OrderLine objects and arrays from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<OrderLine> {
    override fun createFromParcel(parcel: Parcel): OrderLine {
      return OrderLine(parcel)
    }

    override fun newArray(size: Int): Array<OrderLine?> {
      return arrayOfNulls(size)
    }
  }
}
