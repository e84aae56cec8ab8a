/*
 * A suspend function object that runs one StoreViewModel task chosen by type from 0 to 9. Any
 * other type resets the paywall-shown preference. Most cases call a view-model method directly,
 * while types 0, 8 and 9 collect flows into collector objects tied to the view model.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StoreViewModelSuspendLambda(
  val viewModel: StoreViewModel,
  val type: Int
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when(type) {
      0 -> {
        try {
          // Nothing happens when the stored value is 0. Otherwise it is read again and used as the
          // user id. Any exception in this case, including a failed cast of loginRepository, is
          // only logged at ERROR level.
          if(viewModel.userPreferences.getSplashVersionSync() != 0) {
            val userId = viewModel.userPreferences.getSplashVersionSync()
            val userAccount = (viewModel.loginRepository as CatalogRepositoryImpl).accountDaoOLD.getUserAccount(userId)
            userAccount.collect(StoreViewModelCollector(viewModel, 0))
          }
        } catch (e: Exception) {
          viewModel.firebaseAnalytics.firebaseLogEvent(LogLevel.ERROR, e.message)
        }
      }

      1 -> {
        viewModel.getNewReleaseBooks()
      }
      2 -> {
        viewModel.getHomepageBanners()
      }

      3 -> {
        viewModel.getPremiumBanners()
      }

      4 -> {
        viewModel.getRecommendationSections()
      }

      5 -> {
        viewModel.getPersonalizedRecommendation()
      }

      6 -> {
        viewModel.getTodayNews()
      }

      7 -> {
        viewModel.getMagazineNewThisMonth()
      }

      8 -> {
        // flowOn runs the use case's upstream on Dispatchers.IO, while the collector in mode 1
        // runs in the caller's context.
        val flow = flow {
          viewModel.blogPostUseCase.invoke()
            .collect { result ->
              emit(result)
            }
        }.flowOn(Dispatchers.IO)

        flow.collect(StoreViewModelCollector(viewModel, 1))
      }

      9 -> {
        if(viewModel.userPreferences.isLoggedInSync()) {
          val flow = flow {
            viewModel.readingStreaksUseCase.invoke()
              .collect { result ->
                emit(result)
              }
          }.flowOn(Dispatchers.IO)

          flow.collect(ReadingStreaksCollector(viewModel))
        }
      }

      else -> {
        // DataStore's edit applies the change as one transaction and suspends until it is written.
        viewModel.userPreferences.dataStore.edit { preferences ->
          preferences[PrefKeys.IS_PAYWALL_SHOWN] = false
        }
      }
    }
  }
}
