/*
 * Fetches reading streaks each time the flow is collected and emits one LoadResult. On success the
 * data is mapped to a UI model, and its current streak and today-achieved flag are saved to user
 * preferences first. An error passes its exception on, and no data emits a default model.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.streaks.ReadingStreaks
import com.torberio.scoop.domain.model.streaks.ReadingStreaksUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the reading streaks, stores the current streak in the user preferences on success and
 * emits the matching [LoadResult].
 */
internal fun GetStreaksUseCase.readingStreaks(): Flow<LoadResult<ReadingStreaksUiModel>> = flow {
    when (val response = source.fetchReadingStreaks()) {
        is DomainResource.Success -> {
            val uiModel = mapToUiModel(response.data as ReadingStreaks)
            (source as StreaksRepository).userPreferences.storeStreaks(
                uiModel.currentStreak,
                uiModel.isTodayAchieved
            )
            // Runs only after storeStreaks returns.
            emit(LoadResult.LoadSuccess(uiModel))
        }
        is DomainResource.Error -> emit(LoadResult.LoadError(response.exception))
        is DomainResource.SuccessNoData ->
            emit(LoadResult.LoadSuccessEmpty(defaultReadingStreaksModel()))
    }
}
