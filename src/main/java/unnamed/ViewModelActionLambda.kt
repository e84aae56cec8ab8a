/*
 * Runs one of several view-model actions chosen by type, casting host to the matching view model
 * or delegate and passing value along. Type 0 loads config with retry and posts it, 1 returns
 * cached data-store state or reads it, 2 writes a boolean preference, and 3 and every other type
 * set per-user streak flags through the streaks DAO.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.torberio.scoop.presentation.library.allcontent.ConfigViewModel
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel
import com.torberio.scoop.presentation.profile.reminder.StreakReminderViewModel
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel

class ViewModelActionLambda
    constructor(
        val type: Int,
        val host: Any,
        val value: Boolean,
    ) {
        suspend operator fun invoke(): Any? =
            when (type) {
                0 -> {
                    // host must match type; a wrong pairing throws ClassCastException.
                    val repository = (host as ConfigViewModel).configRepository
                    val result = (repository as ConfigRepositoryImpl).loadConfigWithRetry(value)
                    (host as ConfigViewModel).configLiveData.postValue(result)
                }
                1 -> {
                    val delegate = host as CollectorCounter
                    // A state that is already DataStoreKeyType is returned without reading.
                    if (delegate.stateCache.currentState() is DataStoreKeyType) {
                        delegate.stateCache.currentState()
                    } else {
                        // An initialisation failure is returned as a DataStoreFailure with -1
                        // instead of being thrown.
                        try {
                            CollectorCounter.readAndInitOrPropagateAndThrowFailure(delegate)
                        } catch (failure: Throwable) {
                            return DataStoreFailure(failure, -1)
                        }
                        // This is reached only after the initialisation above has succeeded.
                        CollectorCounter.readDataAndUpdateCache(delegate, value)
                    }
                }
                2 -> {
                    val prefs = (host as LoginViewModel).userPreferences
                    val editValue = value
                    prefs.dataStore.edit(BooleanPreferenceUpdate(editValue, null))
                    Unit
                }
                3 -> {
                    val repository = (host as ReaderCoreViewModel).streaksRepository
                    val reminderManager = repository as StreaksReminderManager
                    // The user id is looked up on every call, so the flag is written for the
                    // current user.
                    val userId = reminderManager.getUserId()
                    reminderManager.streaksDao.setShouldShowReadingReminder(userId, value)
                    Unit
                }
                else -> {
                    val viewModel = host as StreakReminderViewModel
                    val repository = viewModel.streaksRepository
                    val reminderManager = repository as StreaksReminderManager
                    val userId = reminderManager.getUserId()
                    reminderManager.streaksDao.setReminderEnabled(userId, value)
                    // This runs after the DAO write, so the reload reads the updated flag.
                    viewModel.loadStreakReminder(false)
                    Unit
                }
            }
    }
