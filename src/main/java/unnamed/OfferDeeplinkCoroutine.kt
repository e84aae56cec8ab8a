/*
 * Opens the offer screen named by a deeplink slug passed to MainActivity. The slug is matched
 * against the first result of the homepage recommendations flow, which is fetched on the IO
 * dispatcher. The matching section's id and title then launch ShowAllOfferActivity.
 */
package unnamed

import com.torberio.scoop.data.remote.responses.home.recommendation.RecommendationSectionResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun MainActivity.handleOfferDeeplink() {
    val slugDeeplink = intent.getStringExtra("offerSlugDeeplink") ?: ""
    if (slugDeeplink.isEmpty()) {
        return
    }

    // Requires the activity's repository to be HomepageRepositoryImpl; any other type throws
    // ClassCastException.
    val homepageRepository = (homepageRepository as HomepageRepositoryImpl)
    val flow = flow(HomepageRecommendationsFlow(homepageRepository)).flowOn(Dispatchers.IO)
    val result = flow.first()
    // The extra is cleared after the fetch so the same intent does not reopen the offer; if
    // first() throws, the extra stays.
    intent.removeExtra("offerSlugDeeplink")

    if (result is ResultState.Success && result.data is ApiResponse) {
        val wrapperResponse = result.data.wrapper
        if (wrapperResponse !is WrapperOuterWithMetaResponse) {
            return
        }

        val hpRecommendationResponse = wrapperResponse.data.orEmpty()
        // A result that is not a success, a slug with no match or a missing id all end without
        // navigating; a missing title becomes an empty string.
        val matchSlugOfferItem = hpRecommendationResponse.firstOrNull { slugDeeplink == it.slug } ?: return
        val title = matchSlugOfferItem.title ?: ""
        val type = DiscoverSectionType.DynamicRecommendation
        val matchOfferId = matchSlugOfferItem.id ?: return
        ShowAllOfferActivity.start(
            this,
            title,
            type,
            null,
            offerId = matchOfferId,
        )
    }
}
