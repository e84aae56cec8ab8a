/*
 * Applies a chosen sleep timer once waiter.await returns. It finds the matching option in the view
 * model's list and stores it as the selected timer. It then sends a set-timer command with the
 * duration in milliseconds to the media controller, and shows a confirmation toast when an
 * activity is present. The selected item's key holds the duration in minutes.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

class SleepTimerCoroutine(
    private val waiter: ProductCallback,
    private val viewModel: AudioSummaryViewModel,
    private val selectedTimer: RadioBottomSheetItem,
    private val activity: Activity?,
    private val resources: Resources,
    private val toastOffset: Float,
    private val sleepTimerHolder: MutableStateHolder,
) {
    suspend fun run() {
        waiter.await();
        // If the key is null, no option can match and param stays null.
        val duration = selectedTimer.key as Int?;
        var param: RadioBottomSheetItem? = null;
        // The first option whose key equals the duration wins; with no match the selected timer
        // becomes null.
        for (option in AudioSummaryViewModel.sleepTimerOptions) {
            val optionDuration = (option.key as Number).toInt()
            if (duration != null) {
                val isMatch = optionDuration == duration
                if (isMatch) {
                    param = option;
                    break;
                }
            }
        }
        this.viewModel.selectedSleepTimer.value = param;
        
        val commandArgs = Bundle();
        // Converts minutes to milliseconds: a key of 15 gives 15 * 60 * 1000 = 900000.
        commandArgs.putLong("extra_duration_ms", duration!! * 60 * 1000L);
        
        // No command is sent when no controller is available.
        val mediaController = getMediaController(this.sleepTimerHolder);
        mediaController?.T0(
            Tag("cmd_set_timer", Bundle.EMPTY),
            commandArgs,
        );
        
        val context = this.activity;
        if (context != null) {
            // The item's label text is formatted into the confirmation message.
            val unitName = resources.getString(selectedTimer.textResId);
            val msg = resources.getString(
                R.string.audio_summary_sleep_timer_selected,
                unitName
            );
            context.showCustomToast(msg, offset = toastOffset.toInt(), anchorToBottom = true);
        }
    }
}
