/*
 * Holds one catalogue item from the API. Gson maps snake_case JSON keys onto these fields, and
 * some fields also accept an alternate key. Serializable lets a whole Detail be passed along
 * intact. getPremiumDisplayOffers works directly on the displayOffers list that is stored in the
 * object.
 */
package com.torberio.scoop.data.remote.model.detail

import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.remote.model.audiobook.AudioBookChapter
import com.torberio.scoop.data.remote.model.payment.Offers
import com.torberio.scoop.data.remote.model.wrapper.GlobalModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Detail : Serializable {

  var id: Long = -1
  @SerializedName("brand_id")
  var brandId: Long = -1
  @SerializedName("edition_code")
  var editionCode: String = ""
  /**
   * Gson fills this field from either "name" or "title", so both payload shapes end up in the same
   * field.
   */
  @SerializedName(value = "name", alternate = ["title"])
  var name: String = ""
  var href: String = ""
  @SerializedName("item_type")
  var itemType: GlobalModel = GlobalModel()
  @SerializedName("brand")
  var brand: GlobalModel = GlobalModel()
  var authors: ArrayList<GlobalModel> = ArrayList()
  @SerializedName("issue_number")
  var issueNumber: String = ""
  @SerializedName("description")
  var desc: String = ""
  var previews: List<String> = ArrayList()
  var vendor: GlobalModel = GlobalModel()
  var languages: List<GlobalModel> = ArrayList()
  var countries: List<GlobalModel> = ArrayList()
  @SerializedName("display_offers")
  var displayOffers: MutableList<Offers> = ArrayList()
  var selectedOffer: Offers? = null
  @SerializedName("display_price")
  var displayPrice: Offers? = null
  @SerializedName("image_highres")
  var imageHighres: String = ""
  @SerializedName("thumb_image_highres")
  var thumbHighres: String = ""
  @SerializedName("media_base_url")
  var mediaBaseUrl: String = ""
  @SerializedName(value = "image_url", alternate = ["images"])
  var imageUrl: String = ""
  @SerializedName("printed_price")
  var price: String = ""
  @SerializedName("release_date")
  var releaseDate: String = ""
  @SerializedName("item_status")
  var itemStatus: Int = -1
  @SerializedName("parental_control_id")
  var parentalControlId: Int = -1
  @SerializedName("content_type")
  var contentType: String = ""
  @SerializedName("page_count")
  var pageCount: Int = 0
  @SerializedName("slug")
  var slug: String? = ""

  @SerializedName("audiobook")
  var listChapterAudioBook: List<AudioBookChapter> = emptyList()

  @SerializedName("is_featured")
  var isFeatured: Boolean = false

  var productStatus: Status.ProductStatus = Status.ProductStatus.READY_FOR_PURCHASE
  var ownedType: Int = -1


  // Moves the offer with id 43103 to the front of displayOffers (in place).
  fun getPremiumDisplayOffers(): MutableList<Offers> {
    val displayOffers = this.displayOffers
    // Stays -1 unless a match is found. Because forEach keeps overwriting it, the last matching
    // index is the one moved when several offers share the id.
    var offerWithPremium: Int = -1
    displayOffers.indices
        .filter { displayOffers[it].offerId == 43103 }
        .forEach { offerWithPremium = it }

    if (offerWithPremium != -1) {
      val offersData = displayOffers[offerWithPremium]
      // Removing before inserting at 0 keeps the size unchanged. For example, offers [A, B, P]
      // with P at index 2 become [P, A, B].
      displayOffers.removeAt(offerWithPremium)
      displayOffers.add(0, offersData)
    }
    // Returns the same list object held in the field, so callers see the reordered displayOffers
    // and any later changes they make to it.
    return displayOffers
  }
}
