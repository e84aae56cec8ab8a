/*
 * Debounces full-name validation: after the delay it acts only if the shared name holder still
 * matches the captured text, then shows or clears the empty-name error and refreshes the save
 * button.
 */
package unnamed

import com.torberio.scoop.databinding.ActivityChangeProfileBinding
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun FullNameValidator(
    delayMillis: Long,
    nameState: Ref.ObjectRef<String>,
    name: String,
    binding: ActivityChangeProfileBinding,
    activity: ChangeProfileActivity
) {
    delay(delayMillis)
    // Only validate if the name did not change while waiting
    if (nameState.element == name) {
        if (name.isEmpty()) {
            binding.tilFullName.isErrorEnabled = true
            binding.tilFullName.error = activity.getString(R.string.error_name_cannot_empty)
            binding.tieFullName.requestFocus()
        } else {
            binding.tilFullName.isErrorEnabled = false
        }
        // Runs in both branches so the button follows the new error state.
        activity.updateSaveButtonState()
    }
}
