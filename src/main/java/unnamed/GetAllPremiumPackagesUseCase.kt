/*
 * Maps each ResultState the repository emits. Success bodies become PremiumPackage lists, errors
 * pass through unchanged, and every other state becomes NetworkError.
 */
package unnamed

import com.torberio.scoop.data.repository.premium.PremiumRepository
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.model.premiums.PremiumPackage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Loads every premium package and maps each response to [PremiumPackage]; a body without results
 * becomes an error carrying the response message.
 */
class GetAllPremiumPackagesUseCase @Inject constructor(private val repository: PremiumRepository) {

    operator fun invoke(): Flow<ResultState<List<PremiumPackage>>> =
        repository.getPremiumPackage().map { state ->
            when (state) {
                is ResultState.Success -> state.data?.body()?.data?.results?.filterNotNull()?.map {
                    // Null results are dropped and an id that is not a number becomes 0. A success
                    // without a body, data or results becomes an Error carrying the response
                    // message, empty when there is none.
                    PremiumPackage(
                        it.id.toIntOrNull() ?: 0,
                        it.longName,
                        it.discountPriceIdr,
                        it.priceIdr,
                        it.duration,
                        it.slug,
                        "",
                        ""
                    )
                }?.let { ResultState.Success(it) } ?: ResultState.Error(state.data?.message().orEmpty())
                is ResultState.Error -> state
                else -> ResultState.NetworkError
            }
        }
}
