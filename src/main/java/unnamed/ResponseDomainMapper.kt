/*
 * Turns untyped response payloads into domain models. Each function casts its Any? argument to the
 * DTO it expects, then builds the model field by field with a default for each null value.
 */
package unnamed

import com.torberio.scoop.data.response.content.RequestContentDto
import com.torberio.scoop.data.response.profile.UserProfileDto
import com.torberio.scoop.data.response.streaks.ReadingStreaksDto
import com.torberio.scoop.domain.model.content.RequestContent
import com.torberio.scoop.domain.model.profile.UserProfile
import com.torberio.scoop.domain.model.streaks.ReadingStreaks

/**
 * Maps the user service's response data to domain models; absent fields become empty, zero or
 * false, and an absent author a dash.
 */
object ResponseDomainMapper {

    /**
     * A payload that is not a list throws ClassCastException. The element cast is unchecked, so a
     * wrong element type only fails when map reads that element. A null payload gives an empty
     * list.
     */
    fun mapRequestContent(data: Any?): List<RequestContent> =
        (data as List<RequestContentDto>?)?.map {
            RequestContent(it.id ?: 0, it.title.orEmpty(), it.author ?: "-", it.created.orEmpty())
        } ?: emptyList()

    /**
     * The last flag is true only when the active buffet has a non-empty name. A null activeBuffet,
     * for example, gives an empty name, an empty validTo and false.
     */
    fun mapUserProfile(data: Any?): UserProfile {
        // A non-null payload of another type throws ClassCastException. A null payload gives a
        // profile made only of defaults.
        val dto = data as UserProfileDto?
        return UserProfile(
            dto?.userId ?: 0,
            dto?.email.orEmpty(),
            dto?.firstName.orEmpty(),
            dto?.isActive ?: false,
            dto?.isVerified ?: false,
            dto?.phoneNumber.orEmpty(),
            dto?.profilePicUrl.orEmpty(),
            dto?.username.orEmpty(),
            dto?.categoryFavorite ?: emptyList(),
            dto?.profile?.birthDate.orEmpty(),
            dto?.profile?.gender.orEmpty(),
            dto?.activeBuffet?.name.orEmpty(),
            dto?.activeBuffet?.validTo.orEmpty(),
            !dto?.activeBuffet?.name.isNullOrEmpty(),
        )
    }

    fun mapReadingStreaks(data: Any?): ReadingStreaks {
        val dto = data as ReadingStreaksDto?
        return ReadingStreaks(
            dto?.currentStreak ?: 0,
            dto?.dates ?: emptyList(),
            dto?.isActive ?: false,
            dto?.recordStreak ?: 0,
            dto?.streakSaver ?: 0,
        )
    }
}
