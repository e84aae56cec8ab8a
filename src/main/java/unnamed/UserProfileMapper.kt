/*
 * Maps a UserProfile, together with a quota package id and a subscription pair, into a
 * UserProfileUiModel, copying the profile fields in order and formatting the buffet validity date.
 */
package unnamed

import com.torberio.scoop.domain.model.profile.UserProfile
import com.torberio.scoop.domain.model.profile.UserProfileUiModel
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import javax.inject.Inject

class UserProfileMapper @Inject constructor(
    val profileRepository: BillingSourceRef,
    val settings: ItemLibraryRepository,
) {

    /**
     * subscription.first must be a Number and subscription.second a Boolean, or the casts throw; a
     * null formatted date becomes an empty string.
     */
    private fun toUiModel(profile:UserProfile, quotaPackageId: Int, subscription: Pair<*, *>): UserProfileUiModel {
        return profile.run {
            UserProfileUiModel(
                userId,
                email,
                firstName,
                isActive,
                isVerified,
                phoneNumber,
                profileImageUrl,
                username,
                categoryFavorite,
                birthDate,
                gender,
                activeBuffetName,
                toFormattedDate(activeBuffetValidTo) ?: "",
                hasActiveBuffet,
                (subscription.first as Number).toInt(),
                subscription.second as Boolean,
                quotaPackageId
            )
        }
    }
}
