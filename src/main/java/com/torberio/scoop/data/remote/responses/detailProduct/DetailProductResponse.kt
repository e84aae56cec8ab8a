/*
 * Holds one product's detail payload as Gson maps it from the JSON keys named in each
 * SerializedName, and lets it travel between Android components as a Parcelable. Every constructor
 * parameter has a default, so an instance can be built with any subset of values. writeToParcel
 * writes every property in declaration order, and CREATOR.createFromParcel reads them back as
 * positional constructor arguments, so both must change together. Nullable numbers, nullable lists
 * of parcelables and the nested AudioSummary are written as a presence int, 1 then the value or 0
 * alone, which the reader tests before reading further.
 */
package com.torberio.scoop.data.remote.responses.detailProduct

import android.os.Parcel
import android.os.Parcelable
import com.torberio.scoop.data.remote.responses.common.author.Author
import com.torberio.scoop.data.remote.responses.common.offer.OffersPackage
import com.google.gson.annotations.SerializedName
import unnamed.emptyString

/**
 * Gson matches on the SerializedName key, not the property name, so renaming a property is
 * harmless but its key must stay as the payload spells it; for example imageHighRes is filled from
 * "imageHigres" and language from "languange".
 */
data class DetailProductResponse(
    @SerializedName("author")
    val author: String = emptyString(),
    @SerializedName("authorSlug")
    val authorSlug: String = emptyString(),
    @SerializedName("authors")
    val authors: List<Author>? = null,
    @SerializedName("buffets")
    val buffets: List<String>? = null,
    @SerializedName("brand")
    val brand: String = emptyString(),
    @SerializedName("brandId")
    val brandId: Int = 0,
    @SerializedName("brandSlug")
    val brandSlug: String = emptyString(),
    @SerializedName("category")
    val category: String = emptyString(),
    @SerializedName("categorySlug")
    val categorySlug: String = emptyString(),
    @SerializedName("description")
    val description: String = emptyString(),
    @SerializedName("discount")
    val discount: String = emptyString(),
    @SerializedName("discountPriceIdr")
    val discountPriceIdr: Double = 0.0,
    @SerializedName("discountPriceUsd")
    val discountPriceUsd: Double = 0.0,
    @SerializedName("editionCode")
    val editionCode: String = emptyString(),
    @SerializedName("format")
    val format: String = emptyString(),
    @SerializedName("id")
    val id: String = emptyString(),
    @SerializedName("imageHigres")
    val imageHighRes: String = emptyString(),
    @SerializedName("imageNormal")
    val imageNormal: String = emptyString(),
    @SerializedName("isFree")
    val isFree: String = emptyString(),
    @SerializedName("issueNumber")
    val issueNumber: String = emptyString(),
    @SerializedName("itemId")
    val itemId: Int? = null,
    @SerializedName("languange")
    val language: String = emptyString(),
    @SerializedName("name")
    val name: String = emptyString(),
    @SerializedName("offerId")
    val offerId: Int = 0,
    @SerializedName("offersPackage")
    val offersPackage: List<OffersPackage>? = emptyList(),
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("picture")
    val picture: String = emptyString(),
    @SerializedName("preview")
    val preview: List<String> = emptyList(),
    @SerializedName("priceIdr")
    val priceIdr: Double = 0.0,
    @SerializedName("priceUsd")
    val priceUsd: Double = 0.0,
    @SerializedName("publishDate")
    val publishDate: String = emptyString(),
    @SerializedName("rating")
    val rating: Double = 0.0,
    @SerializedName("readingDirection")
    val readingDirection: String = emptyString(),
    @SerializedName("slug")
    val slug: String = emptyString(),
    @SerializedName("tierCode")
    val tierCode: String = emptyString(),
    @SerializedName("type")
    val type: String = emptyString(),
    @SerializedName("vendor")
    val vendor: String = emptyString(),
    @SerializedName("vendorSlug")
    val vendorSlug: String = emptyString(),
    @SerializedName("is_adult_content")
    val isAdultContent: Boolean? = null,
    @SerializedName("audioSummary")
    val audioSummary: AudioSummary? = null,
    @SerializedName("rank")
    val rank: Int? = null,
    @SerializedName("computed_at")
    val computedAt: String? = null
) : Parcelable {
    // Wraps one nullable flag and parcels it as three states: absent, true or false.
    data class AudioSummary(
        @SerializedName("available")
        val available: Boolean? = null
    ) : Parcelable {

        /**
         * Null writes a single 0; otherwise 1 then the value as 1 or 0, so false becomes the ints
         * 1, 0 and true becomes 1, 1.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            available?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }
        }

        /**
         * Returns 0, meaning the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AudioSummary> {
            /**
             * A zero presence int yields null without reading a second int, keeping the parcel
             * position aligned with what writeToParcel wrote.
             */
            override fun createFromParcel(parcel: Parcel): AudioSummary {
                return AudioSummary(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
                )
            }

            /**
             * Needed by Parcelable.Creator for typed arrays; every slot starts as null.
             */
            override fun newArray(size: Int): Array<AudioSummary?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<DetailProductResponse> {
        /**
         * Arguments are positional and must follow exactly the order of writeToParcel. Each !!
         * assumes that string was written non-null, and a null read throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DetailProductResponse {
            return DetailProductResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
                    .takeIf { it != 0 }
                    ?.let {
                        // Presence int was nonzero, so the next int is the list size, followed by
                        // that many Authors read through Author.CREATOR, mirroring
                        // writeAuthorsToParcel.
                        val size = parcel.readInt()
                        ArrayList<Author>(size).apply { repeat(size) { add(Author.CREATOR.createFromParcel(parcel)) } }
                    },
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
                    .takeIf { it != 0 }
                    ?.let {
                        // Same layout as authors: size, then each OffersPackage read through its
                        // own CREATOR, mirroring writeOffersPackageToParcel.
                        val size = parcel.readInt()
                        ArrayList<OffersPackage>(size).apply { repeat(size) { add(OffersPackage.CREATOR.createFromParcel(parcel)) } }
                    },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt()
                    .takeIf { it != 0 }?.let { AudioSummary.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()
            )
        }

        /**
         * Required by the Creator contract; returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<DetailProductResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Hashing only uses the item id.
    override fun hashCode(): Int {
        // The data class equals still compares every property, so equal instances always share a
        // hash. Two responses with itemId 42 but different names get the same hash without being
        // equal, and every instance with a null itemId hashes to 0.
        return itemId?.hashCode() ?: 0
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here pairs with one read in createFromParcel; inserting or reordering a field on
    // one side only shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(authorSlug)

        // Authors use the flag, size and elements layout written by the helper below.
        writeAuthorsToParcel(parcel, flags)

        // writeStringList accepts a null list, and createStringArrayList on the read side returns
        // null for it, so buffets needs no presence flag.
        parcel.writeStringList(buffets)
        parcel.writeString(brand)
        parcel.writeInt(brandId)
        parcel.writeString(brandSlug)
        parcel.writeString(category)
        parcel.writeString(categorySlug)
        parcel.writeString(description)
        parcel.writeString(discount)
        parcel.writeDouble(discountPriceIdr)
        parcel.writeDouble(discountPriceUsd)
        parcel.writeString(editionCode)
        parcel.writeString(format)
        parcel.writeString(id)
        parcel.writeString(imageHighRes)
        parcel.writeString(imageNormal)
        parcel.writeString(isFree)
        parcel.writeString(issueNumber)

        // itemId 42 writes 1, 42; null writes only 0.
        itemId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(language)
        parcel.writeString(name)
        parcel.writeInt(offerId)

        // Written at this exact point because the reader expects offers between offerId and pages.
        writeOffersPackageToParcel(parcel, flags)

        parcel.writeInt(pages)
        parcel.writeString(picture)
        // preview is non-null, and the reader applies !! to the list it gets back.
        parcel.writeStringList(preview)
        parcel.writeDouble(priceIdr)
        parcel.writeDouble(priceUsd)
        parcel.writeString(publishDate)
        parcel.writeDouble(rating)
        parcel.writeString(readingDirection)
        parcel.writeString(slug)
        parcel.writeString(tierCode)
        parcel.writeString(type)
        parcel.writeString(vendor)
        parcel.writeString(vendorSlug)

        // Same three-state encoding as AudioSummary.available: null gives 0, true gives 1, 1,
        // false gives 1, 0.
        isAdultContent?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }

        // After the presence 1, AudioSummary writes its own ints, so AudioSummary(true) produces
        // 1, 1, 1 and AudioSummary(null) produces 1, 0.
        audioSummary?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        // rank 3 writes 1, 3; null writes 0.
        rank?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        // computedAt is the only nullable string and is read back without !!, so null survives the
        // round trip.
        parcel.writeString(computedAt)
    }

    // An empty list writes 1, 0 and comes back as an empty list, while null writes 0 and comes
    // back as null, so the two stay distinct.
    private fun writeAuthorsToParcel(parcel: Parcel, flags: Int) {
        authors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { author -> author.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    // With the default emptyList, a freshly built instance writes 1, 0 here; only an explicitly
    // null offersPackage writes a lone 0.
    private fun writeOffersPackageToParcel(parcel: Parcel, flags: Int) {
        offersPackage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { pkg -> pkg.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
