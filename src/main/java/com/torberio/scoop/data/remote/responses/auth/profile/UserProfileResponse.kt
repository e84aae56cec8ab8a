/*
 * Maps the user profile JSON, nesting Profile and reusing the active buffet type from
 * UserProfileDto. Because every constructor parameter has a default, Kotlin emits a no-arg
 * constructor, so Gson can start from these defaults and keys missing from the JSON keep them.
 */
package com.torberio.scoop.data.remote.responses.auth.profile

import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.google.gson.annotations.SerializedName
import com.torberio.scoop.data.response.profile.UserProfileDto

/**
 * Nullable profile and activeBuffet stay null when absent, so callers must check them.
 */
data class UserProfileResponse(
    @SerializedName("email") val email: String = emptyString(),
    @SerializedName("first_name") val firstName: String = emptyString(),
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("is_verified") val isVerified: Boolean = false,
    @SerializedName("last_name") val lastName: String = emptyString(),
    @SerializedName("my_value_point") val myValuePoint: Int = 0,
    @SerializedName("phone_number") val phoneNumber: String = emptyString(),
    @SerializedName("profile") val profile: Profile? = null,
    @SerializedName("profile_pic_url") val profilePicUrl: String = emptyString(),
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("username") val username: String = emptyString(),
    @SerializedName("active_buffet") val activeBuffet: UserProfileDto.ActiveBuffet? = null,
)
