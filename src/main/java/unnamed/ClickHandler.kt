/*
 * Maps an integer code to one of many click behaviours, so one listener class can serve many
 * screens and list items. The constructor pairs a target object with a code. On click, the target
 * is cast to the type that code expects, and the handler then forwards the click to an inner view,
 * goes back, restarts at the main or login screen, or edits a text field. Because the pairing is
 * fixed at construction, a target of the wrong type for its code fails with a ClassCastException
 * only when clicked.
 */
package unnamed

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.torberio.scoop.databinding.ActivityDeleteAccountBinding
import com.torberio.scoop.databinding.ActivityDetailProductBinding
import com.torberio.scoop.databinding.ActivityOtpVerificationBinding
import com.torberio.scoop.databinding.ItemAddCollectionBinding
import com.torberio.scoop.databinding.ItemAllContentBinding
import com.torberio.scoop.databinding.ItemCatalogGridBinding
import com.torberio.scoop.databinding.ItemCatalogListBinding
import com.torberio.scoop.databinding.ItemContentBooksItemBinding
import com.torberio.scoop.databinding.ItemHistoryTransactionBinding
import com.torberio.scoop.presentation.auth.forgotpassword.ForgotPasswordActivity
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.checkout.pending.CheckoutPendingActivity
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationActivity
import com.torberio.scoop.presentation.detailProduct.DownloadItemBottomSheetDialog
import com.torberio.scoop.presentation.filter.NewSearchFilterBottomSheetDialog
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryFragment
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess.ChangePasswordSuccessActivity
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.profile.historyTransaction.detail.DetailHistoryTransactionDialog
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterSuccessActivity
import com.torberio.scoop.presentation.reader.fragment.footnote.ReaderFootnoteFragment
import com.facebook.FacebookButtonBase
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.button.MaterialButtonGroup
import kotlinx.coroutines.launch

/**
 * Click listener that runs the action selected by [type] on [value].
 */
class ClickHandler(
    private val value: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes 0 to 28 are matched explicitly. Any other value, including a negative one, falls
        // through to dismissing a footnote fragment.
        when (type) {
            // Codes that call performClick hand the click to whatever listener is already attached
            // to that inner view. If no listener is attached, nothing further happens.
            0 -> (value as ItemAllContentBinding).ivInfo.performClick()
            // Codes 1, 17, 18 and 28 go through the back-press dispatcher, so registered back
            // callbacks get the press before the default back behaviour.
            1 -> (value as AuthorDetailActivity).onBackPressedDispatcher.onBackPressed()
            2 -> (value as ItemCatalogGridBinding).ivMore.performClick()
            3 -> (value as ItemCatalogListBinding).ivMore.performClick()
            // navigateUp moves to the parent destination in the fragment's navigation graph rather
            // than simply popping the last entry.
            4 -> (value as CatalogLibraryFragment).findNavController().navigateUp()
            5 -> {
                val activity = value as ChangePasswordSuccessActivity
                // clearSession runs in a coroutine tied to the activity's lifecycle, and the login
                // screen is started on the next line without waiting for that coroutine to finish.
                activity.lifecycleScope.launch { activity.clearSession() }
                activity.startNewActivityAndClear(LoginActivity::class.java)
            }
            6 -> (value as CheckoutPendingActivity).startNewActivityAndClear(MainActivity::class.java)
            7 -> (value as CheckoutValidationActivity).startNewActivityAndClear(MainActivity::class.java)
            8 -> {
                val holder = value as SettingsHolder
                val editText = holder.editText
                // If the holder has no edit text, this click does nothing, not even an icon
                // refresh.
                if (editText != null) {
                    val text = editText.text
                    // Focus moves to the field only when the clicked view itself has focus.
                    if (view.hasFocus()) {
                        editText.requestFocus()
                    }
                    text?.clear()
                    // The icon is refreshed after clearing so that it reflects the now-empty text.
                    holder.refreshIconState()
                }
            }
            9 -> (value as ActivityDeleteAccountBinding).checkbox.performClick()
            10 -> DetailHistoryTransactionDialog.dismissDialog(value as DetailHistoryTransactionDialog, view)
            11 -> (value as ActivityDetailProductBinding).tvMoreAuthor.performClick()
            // A null held value passes the nullable cast, and the safe call then skips perform().
            // A non-null value of another type throws on the cast.
            12 -> ((value as ValueHolder).value as PendingAction?)?.perform()
            13 -> DeviceAuthDialog.l(value as DeviceAuthDialog, view)
            14 -> DownloadItemBottomSheetDialog.onCancelClicked(value as DownloadItemBottomSheetDialog, view)
            15 -> (value as DropdownMenuHandler).toggleDropdown()
            16 -> FacebookButtonBase.a(value as FacebookButtonBase, view)
            17 -> (value as ForgotPasswordActivity).onBackPressedDispatcher.onBackPressed()
            18 -> (value as HistoryTransactionActivity).onBackPressedDispatcher.onBackPressed()
            19 -> (value as ItemHistoryTransactionBinding).tvOrderNumber.performClick()
            20 -> (value as ItemContentBooksItemBinding).ivMore.performClick()
            21 -> {
                val group = value as MaterialButtonGroup
                group.l()
                val popupHelper = group.n.c
                // Shows the overflow popup unless it is already showing
                if (!popupHelper.b()) {
                    if (popupHelper.f != null) {
                        popupHelper.d(0, 0, false, false)
                    } else {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                }
            }
            22 -> (value as ItemAddCollectionBinding).checkbox.performClick()
            23 -> Navigation.c(value as NavDirections, view)
            24 -> NewSearchFilterBottomSheetDialog.returnToMainFilterUi(value as NewSearchFilterBottomSheetDialog, view)
            25 -> (value as NewsLetterSuccessActivity).startNewActivityAndClear(MainActivity::class.java)
            26 -> (value as ActivityOtpVerificationBinding).tvResending.performClick()
            27 -> {
                val holder = value as PasswordFieldHolder
                val editText = holder.editText
                if (editText != null) {
                    // The cursor end is read before the switch so it can be applied again
                    // afterwards. selectionEnd is -1 when there is no selection, and setSelection
                    // rejects negative positions, which is why the check below exists.
                    val selectionEnd = editText.selectionEnd
                    // Toggles between hidden and visible password, keeping the cursor position
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    // The refresh comes last so that the icon matches the visibility just chosen.
                    holder.refreshIconState()
                }
            }
            28 -> (value as PremiumPackageActivity).onBackPressedDispatcher.onBackPressed()
            else -> ReaderFootnoteFragment.dismissFragmentDialog(value as ReaderFootnoteFragment, view)
        }
    }
}
