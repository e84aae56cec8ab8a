package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.databinding.ActivityRegisterBinding

/** Clears the email error as soon as the text changes; the debounced check may set it again. */
class EmailValidationWatcher(private val binding: ActivityRegisterBinding) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        binding.tilEmail.error = null
        binding.tilEmail.isErrorEnabled = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
