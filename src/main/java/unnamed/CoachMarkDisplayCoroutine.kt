/*
 * Shows the reader's coach-mark dialog when either of two one-time preference flags is set, then
 * clears those flags. The dialog cannot be dismissed by back press or outside touch. Any exception
 * while showing the dialog or writing the flags is logged and swallowed.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.dialog.CoachMarkReaderDialog
import kotlinx.coroutines.flow.first
import timber.log.Timber

private suspend fun showCoachMarkDisplay(activity: ReaderActivity) {
    val isFirstReaderRun = activity.userPreferences.profileImageFlow.first()

    // The && short-circuits, so emailFlow is read only when locationInfo is non-null.
    val showEmailPrompt =
        activity.locationInfo != null && activity.userPreferences.emailFlow.first()

    if (!isFirstReaderRun && !showEmailPrompt)
        return

    try {
        // Reading progress is passed only when the email prompt is due; otherwise the dialog gets
        // null.
        val dialog = CoachMarkReaderDialog.newInstance(
            !isFirstReaderRun,
            activity.locationInfo?.readingProgress?.takeIf { showEmailPrompt }
        )
        dialog.isCancelable = false
        dialog.show(activity.supportFragmentManager, "coachMarkDialog")
        // The flags are written only after show returns, so if show throws they stay set.
        if (isFirstReaderRun)
            activity.userPreferences.dataStore.edit {
                it[UserPreferences.PROFILE_IMAGE] = false
                it[UserPreferences.COIN_STANDS] = false
            }
        if (showEmailPrompt)
            activity.userPreferences.dataStore.edit {
                it[UserPreferences.EMAIL_PROMPT] = false
            }
    } catch (e: Exception) {
        Timber.e(e)
    }
}
