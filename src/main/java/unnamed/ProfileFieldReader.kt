/*
 * Reads one stored profile value chosen by index, suspending until the matching preference flow
 * emits its first value.
 */
package unnamed

import kotlinx.coroutines.flow.first

class ProfileFieldReader(
    private val index: Int,
    private val owner: UserPreferences,
) {
    /**
     * Indexes 0 to 17 each map to a fixed field, and any other index, negative ones included,
     * falls through to userId; for example, index 1 reads the access token and passes it with
     * "Bearer " to TextOps.combine.
     */
    suspend fun read(): Any? = when (index) {
        0 -> owner.accessToken.first()
        1 -> TextOps.combine(owner.accessToken.first(), "Bearer ")
        2 -> owner.birthDate.first()
        3 -> owner.csNumber.first()
        4 -> owner.email.first()
        5 -> owner.firstName.first()
        6 -> owner.gender.first()
        7 -> owner.isLogin.first()
        8 -> owner.isNeedOnBoarding.first()
        9 -> owner.lastCheckedInAppUpdateMillis.first()
        10 -> owner.lastName.first()
        11 -> owner.lastReadingBook.first()
        12 -> owner.maxPreviewEpub.first()
        13 -> owner.maxPreviewPdf.first()
        14 -> owner.phoneNumber.first()
        15 -> owner.profileImage.first()
        16 -> owner.refreshToken.first()
        17 -> owner.splashVersion.first()
        else -> owner.userId.first()
    }
}
