/*
 * Describes a saved card that Gson parses and that Android passes between components as a
 * Parcelable. Computed properties turn its raw fields into a logo resource, a masked number and a
 * month/year expiry for display.
 */
package com.torberio.scoop.data.remote.model.payment

import android.os.Parcelable
import com.torberio.scoop.R
import com.torberio.scoop.util.Iso8601Converter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Token(
        var id: Int = -1,
        @SerializedName("masked_credit_card")
        var maskedCreditCard: String = "",
        @SerializedName("first_name")
        var firstName: String = "",
        @SerializedName("last_name")
        var lastName: String = "",
        var expiration: String = "",
        var token: String = "",
        var gateway: String? = null,
        @SerializedName("is_active")
        var isActive: Boolean = false,
        @SerializedName("user_id")
        var userId: Int = -1,
        @SerializedName("bin_bank")
        var binBank: String = ""
) : Parcelable {
        /**
         * Only a binBank equal to "visa", ignoring case, picks the Visa icon. Any other value,
         * including an empty one, shows the Mastercard icon.
         */
        val cardLogo: Int get() {
                return if (binBank.equals("visa", true)) {
                        R.drawable.ic_visa
                } else {
                        R.drawable.ic_master_card
                }
        }

        val maskedCardNumber: String get() {

                // Text before the first "-" becomes three masked groups, e.g. "411111-1234"
                // becomes "XXXX XXXX XXXX 1234". With no "-", the string comes back unchanged.
                val lastFourNumber = maskedCreditCard.replaceBefore("-", "XXXX XXXX XXXX")
                return lastFourNumber.replace("-", " ")
        }

        val expirationDate: String get() {
                // Reformats the ISO-style expiration string into "MM / yyyy".
                return Iso8601Converter.dateStringWithFormatToFormat(expiration,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MM / yyyy")
        }
}
