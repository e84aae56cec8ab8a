/*
 * Turns one shared View.OnClickListener into many screens' click handlers. Each instance holds a
 * target object and an integer type, both fixed at construction. onClick casts the target to the
 * class that type expects and runs that screen's close, back, navigation or dismiss action. The
 * cast is unchecked, so a target that does not match its type fails with ClassCastException only
 * when the view is clicked.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.torberio.scoop.R
import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity
import com.torberio.scoop.presentation.auth.success.SuccessSendEmailActivity
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.profile.reminder.StreakReadingReminderActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentDialogFragment
import com.torberio.scoop.presentation.profile.subscription.fragment.SubscriptionFragment
import com.torberio.scoop.presentation.reader.fragment.search.ReaderSearchFragment
import com.torberio.scoop.presentation.reader.fragment.tab.ReaderTabFragment
import com.torberio.scoop.presentation.referral.ReferralCodeDialogFragment
import com.torberio.scoop.presentation.uikit.extension.onAnimatedClickStart
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.wheeldate.WheelDateDialog
import com.facebook.internal.WebDialog
import com.facebook.login.widget.ToolTipPopup

/**
 * Click listener shared by several screens: [type] selects the action and
 * [target] is the object the action runs on.
 */
internal class ClickDispatcher(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Types 0 to 13 map to fixed actions. Any other value, negative ones included, falls
        // through to the WheelDateDialog branch, so a new type must get its own case above else or
        // its target will be cast to WheelDateDialog.
        when (type) {
            0 -> ReaderSearchFragment.onCloseClicked(target as ReaderSearchFragment, view)
            1 -> ReaderTabFragment.onCloseClicked(target as ReaderTabFragment, view)
            2 -> ReferralCodeDialogFragment.onCloseClick(target as ReferralCodeDialogFragment, view)
            // Types 3 and 6 go through the back-press dispatcher rather than finish(), so any
            // enabled back callbacks registered on the activity still run first.
            3 -> (target as RequestContentActivity).onBackPressedDispatcher.onBackPressed()
            4 -> RequestContentDialogFragment.onCloseClick(target as RequestContentDialogFragment, view)
            5 -> LoginActivity.startWithClearTask(target as ResetPasswordActivity)
            6 -> (target as StreakReadingReminderActivity).onBackPressedDispatcher.onBackPressed()
            7 -> {
                val fragment = target as SubscriptionFragment
                fragment.startActivity(Intent(fragment.requireContext(), MainActivity::class.java))
            }

            8 -> {
                val activity = target as SuccessSendEmailActivity
                // finish() runs only if startActivity returns normally. If no app handles the
                // email intent, or anything else throws, the screen stays open and a toast shows
                // the check_email string instead.
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_MAIN).apply {
                            addCategory(Intent.CATEGORY_APP_EMAIL)
                            // NEW_TASK starts the mail app in its own task rather than on top of
                            // this activity's stack.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        },
                    )
                    activity.finish()
                } catch (_: Exception) {
                    activity.showCustomToast(activity.getString(StringResources.check_email))
                }
            }

            // The selection type is read from the view's R.id.selection_type tag and is null when
            // that tag is unset; a tag holding a non-Int value throws ClassCastException here.
            9 -> (target as ItemSelectionListener).onSelectionTypeClick(view.getTag(R.id.selection_type) as Int?)
            10 -> ToolTipPopup.b(target as ToolTipPopup, view)
            11 -> (target as com.google.android.material.bottomsheet.e).dismiss()
            12 -> onAnimatedClickStart(target as Function1<View, Unit>, view)
            13 -> WebDialog.c(target as WebDialog, view)
            else -> WheelDateDialog.dismissOnClick(target as WheelDateDialog, view)
        }
    }
}
