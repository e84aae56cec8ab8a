/*
 * Describes the user profile JSON for Gson. Each @SerializedName maps a snake_case key to a
 * camelCase property, and the nested objects map to ProfileDto and ActiveBuffet. Every property is
 * nullable and defaults to null, so a missing key leaves that field null.
 */
package com.torberio.scoop.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check every field, including the Boolean flags and categoryFavorite, a list of
 * integers.
 */
data class UserProfileDto(
    @SerializedName("email")
    val email: String? = null,
    
    @SerializedName("first_name")
    val firstName: String? = null,
    
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    
    @SerializedName("is_verified")
    val isVerified: Boolean? = null,
    
    @SerializedName("my_value_point")
    val myValuePoint: Int? = null,
    
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    
    @SerializedName("profile")
    val profile: ProfileDto? = null,
    
    @SerializedName("profile_pic_url")
    val profilePicUrl: String? = null,
    
    @SerializedName("user_id")
    val userId: Int? = null,
    
    @SerializedName("username")
    val username: String? = null,
    
    @SerializedName("category_favorite")
    val categoryFavorite: List<Int>? = null,
    
    @SerializedName("active_buffet")
    val activeBuffet: ActiveBuffet? = null,
) {
    /**
     * birthDate stays the raw JSON string; nothing here parses or validates it.
     */
    data class ProfileDto(
        @SerializedName("birth_date")
        val birthDate: String? = null,
        
        @SerializedName("gender")
        val gender: String? = null
    )
    
    /**
     * validTo is kept as an unparsed string, so any date comparison happens elsewhere.
     */
    data class ActiveBuffet(
        @SerializedName("name")
        val name: String? = null,
        
        @SerializedName("valid_to")
        val validTo: String? = null
    )
}
