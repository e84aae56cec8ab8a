/*
 * Shows the signed-in user's profile screen and forwards every user action to a ProfilePresenter,
 * which answers through the ProfileView callbacks implemented here. onCreate sets the layout,
 * wires the click listeners and asks the presenter to sync the buffet. onResume requests the
 * current user, and the presenter then calls displayCompleteProfile or displayIncompleteProfile to
 * fill the screen. The ripple view is state shared between displayDiscoveryAnimation, which adds
 * and loops it, and onPause, which removes it after a delay. The parental switch changes only when
 * the presenter reports a status, after the password dialog.
 */
package com.torberio.scoop.presentation.profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.audiobookplayer.AudioBookPlayerRemote
import com.torberio.scoop.manager.BuffetManager
import com.torberio.scoop.manager.ParentalControlManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.presentation.activeSubscription.ActiveSubscriptionActivity
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import com.torberio.scoop.presentation.history.HistoryActivity
import com.torberio.scoop.presentation.linkedAccount.LinkedAccountActivity
import com.torberio.scoop.presentation.pendingTransaction.PendingTransactionActivity
import com.torberio.scoop.presentation.phoneNumber.PhoneNumberActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.presentation.updateProfile.UpdateProfileActivity
import com.torberio.scoop.presenter.ProfilePresenter
import com.torberio.scoop.view.ProfileView


import org.jetbrains.anko.imageResource
import org.jetbrains.anko.startActivity

/**
 * Implements ProfileView, so the presenter drives the UI only through the overridden display,
 * dialog and result methods below.
 */
class ProfileActivity : BaseActivity(), ProfileView {

    /**
     * Holds the highlight view added by displayDiscoveryAnimation. It stays null until then, and
     * onPause uses that null to skip scheduling a removal.
     */
    private var ripple: View? = null

    // Views of activity_profile, looked up by id on each use.
    private val toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
    /**
     * Serves both as the tap target that opens UpdateProfileActivity and as the parent that the
     * ripple view is added to and removed from.
     */
    private val container_incomplete_profile: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.container_incomplete_profile)
    private val container_profile_information: android.widget.LinearLayout get() = findViewById(R.id.container_profile_information)
    private val container_scoop_id: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.container_scoop_id)
    private val img_update_phone_number: android.widget.ImageView get() = findViewById(R.id.img_update_phone_number)
    private val img_user: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.img_user)
    private val img_verify_status: android.widget.ImageView get() = findViewById(R.id.img_verify_status)
    private val sw_parental: androidx.appcompat.widget.SwitchCompat get() = findViewById(R.id.sw_parental)
    private val text_view_active_subscription: android.widget.TextView get() = findViewById(R.id.text_view_active_subscription)
    private val text_view_change_password: android.widget.TextView get() = findViewById(R.id.text_view_change_password)
    private val text_view_history_transaction: android.widget.TextView get() = findViewById(R.id.text_view_history_transaction)
    private val text_view_linked_account: android.widget.TextView get() = findViewById(R.id.text_view_linked_account)
    private val text_view_logout: android.widget.TextView get() = findViewById(R.id.text_view_logout)
    private val text_view_payment_card: android.widget.TextView get() = findViewById(R.id.text_view_payment_card)
    private val text_view_pending_transaction: android.widget.TextView get() = findViewById(R.id.text_view_pending_transaction)
    private val text_view_phone_number: android.widget.TextView get() = findViewById(R.id.text_view_phone_number)
    private val txt_birthdate: android.widget.TextView get() = findViewById(R.id.txt_birthdate)
    private val txt_gender: android.widget.TextView get() = findViewById(R.id.txt_gender)
    private val txt_label_point: android.widget.TextView get() = findViewById(R.id.txt_label_point)
    private val txt_point: android.widget.TextView get() = findViewById(R.id.txt_point)
    private val txt_scoop_id: android.widget.TextView get() = findViewById(R.id.txt_scoop_id)
    private val txt_username: android.widget.TextView get() = findViewById(R.id.txt_username)

    /**
     * Built on first access, which is requestSyncBuffet in onCreate; it gets this activity as its
     * view, so every presenter result comes back through the overrides here.
     */
    private val profilePresenter by lazy {
        ProfilePresenter(
            TokenManager.getInstance(),
            BuffetManager(),
            ParentalControlManager.getInstance(),
            this@ProfileActivity
        )
    }

    /**
     * A single indeterminate progress dialog reused by showLoadingDialog and hideLoadingDialog; it
     * is not cancelable, so the user cannot dismiss it while work runs.
     */
    private val dialog by lazy {
        MaterialDialog.Builder(this).cancelable(false)
            .content(getString(R.string.scoop_general_please_wait))
            .progress(true, 0)
            .build()
    }

    companion object {
        /**
         * Delay in milliseconds before the highlight is set up in displayIncompleteProfile and
         * before the ripple is removed in onPause.
         */
        private const val ANIMATION_DURATION: Long = 1000
        /**
         * Pause in milliseconds between one pass of the ripple animation ending and the next
         * starting.
         */
        private const val ANIMATION_REPEAT_DURATION: Long = 850
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before loadViews, because every view getter looks its id up in
        // this layout.
        setContentView(R.layout.activity_profile)
        loadViews()
        profilePresenter.requestSyncBuffet()
    }

    override fun onResume() {
        super.onResume()
        sendAnalyticScreen("Profile Page")
        // Runs on every resume, so changes made in the profile, phone or password screens appear
        // when the user returns here.
        profilePresenter.requestCurrentUser()
    }

    override fun onPause() {
        super.onPause()
        // No ripple was ever added, so there is nothing to stop or remove.
        if (ripple == null) return

        // After 1000 ms the animation is cleared and the view is detached from the
        // incomplete-profile container.
        Handler().postDelayed({
            ripple?.clearAnimation()
            container_incomplete_profile?.removeView(ripple)
        }, ANIMATION_DURATION)
    }

    private fun loadViews() {
        // Shows the up arrow with no title; its press is routed through onOptionsItemSelected to
        // onBackPressed.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = null
        }

        container_scoop_id?.apply {
            setOnClickListener {
                // Verified users get no action here; only unverified users are offered the
                // resend-verification dialog.
                if (profilePresenter.isUserVerified) return@setOnClickListener

                displayResendEmailVerificationDialog()
            }
        }

        container_incomplete_profile?.apply {
            setOnClickListener {
                startActivity<UpdateProfileActivity>()
            }
        }

        img_update_phone_number?.apply {
            setOnClickListener {
                startActivity<PhoneNumberActivity>()
            }
        }

        // The payment card row is always hidden and gets no listener.
        text_view_payment_card.visibility = View.GONE

        text_view_linked_account?.apply {
            setOnClickListener {
                startActivity<LinkedAccountActivity>()
            }
        }

        text_view_pending_transaction?.apply {
            setOnClickListener {
                startActivity<PendingTransactionActivity>()
            }
        }

        text_view_active_subscription?.apply {
            setOnClickListener {
                startActivity<ActiveSubscriptionActivity>()
            }
        }

        text_view_history_transaction?.apply {
            setOnClickListener {
                startActivity<HistoryActivity>()
            }
        }

        sw_parental?.setOnClickListener {
            // Undo the toggle; the state changes only after the password is confirmed
            sw_parental?.isChecked = !(sw_parental?.isChecked ?: true)
            // For example, if the switch is off, a tap flips it on, the line above puts it back
            // off, and only displayParentalControlStatus later sets the state the presenter
            // confirms.
            displayParentalControlDialog()
        }

        text_view_change_password?.apply {
            setOnClickListener {
                startActivity<ChangePasswordActivity>()
            }
        }

        text_view_logout?.apply {
            setOnClickListener {
                displayLogoutConfirmationDialog()
            }
        }
    }

    private fun displayResendEmailVerificationDialog() {
        MaterialDialog.Builder(this).cancelable(false)
            .title(R.string.scoop_dialog_verification_email)
            .content(R.string.scoop_profile_verification_email_dialog_message)
            .positiveText(R.string.scoop_profile_resend_verification_email)
            .negativeText(R.string.scoop_general_close_text)
            .onPositive { _, _ ->
                profilePresenter.resendEmailVerification()
                // The email is shown in the verified text color as soon as the resend is
                // requested, without waiting for any result from the presenter.
                txt_scoop_id?.setTextColor(
                    ContextCompat.getColor(
                        this@ProfileActivity,
                        R.color.textColorBlackSecondary
                    )
                )
            }
            .build()
            .show()
    }

    override fun displayCompleteProfile(
        isVerified: Boolean,
        imgProfile: Int,
        username: String?,
        email: String?,
        gender: String?,
        dateOfBirth: String?,
        phoneNumber: String?,
        isDisplayPoint: Boolean,
        point: Int
    ) {
        // Shows the details container and hides the incomplete-profile prompt, the reverse of
        // displayIncompleteProfile.
        container_profile_information.visibility = View.VISIBLE
        container_incomplete_profile?.visibility = View.GONE

        img_user?.imageResource = imgProfile
        txt_username?.text = username ?: ""
        txt_scoop_id?.text = email ?: ""
        txt_gender?.text = gender ?: ""
        txt_birthdate?.text = dateOfBirth ?: ""
        // A missing phone number is shown as "-", while the other null fields become empty text.
        text_view_phone_number?.text = phoneNumber ?: "-"

        // Points are only ever made visible here; when isDisplayPoint is false, the two point
        // views keep whatever visibility they already have.
        if (isDisplayPoint) {
            txt_point?.visibility = View.VISIBLE
            txt_label_point?.visibility = View.VISIBLE
            txt_point?.text = getString(R.string.scoop_confirm_order_points, point)
        }

        displayVerificationStatus(isVerified)
    }

    override fun displayIncompleteProfile(username: String) {
        container_incomplete_profile?.visibility = View.VISIBLE
        container_profile_information?.visibility = View.GONE
        txt_username?.text = username

        // After 1000 ms the container is passed to the presenter to set up its highlight.
        Handler().postDelayed({
            profilePresenter.setupIncompleteProfileHighlight(container_incomplete_profile)
        }, ANIMATION_DURATION)
    }

    /**
     * Each call adds a new view to the container and replaces the ripple reference, so onPause
     * removes only the most recent view.
     */
    override fun displayDiscoveryAnimation(rippleView: View, rippleAnimation: Animation) {
        ripple = rippleView
        container_incomplete_profile?.addView(ripple)

        rippleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The loop continues only while the prompt is visible. Once displayCompleteProfile
                // hides it, the next pass ends without scheduling a restart 850 ms later.
                if (container_incomplete_profile?.visibility == View.VISIBLE) {
                    android.os.Handler().postDelayed({ ripple?.startAnimation(rippleAnimation) }, ANIMATION_REPEAT_DURATION)
                }
            }
        })

        ripple?.startAnimation(rippleAnimation)
    }

    override fun displayParentalControlStatus(isEnabled: Boolean) {
        // Setting isChecked in code does not fire the switch's click listener, so this does not
        // reopen the password dialog.
        sw_parental?.isChecked = isEnabled
    }

    private fun displayParentalControlDialog() {
        MaterialDialog.Builder(this).cancelable(false)
            .title(R.string.scoop_profile_confirm_account)
            .alwaysCallInputCallback()
            .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            .input(
                getString(R.string.scoop_profile_confirm_password), "", false
            ) { dialogInput, input ->
                if (input.toString().isEmpty()) {
                    // alwaysCallInputCallback runs this callback on every text change, so clearing
                    // the field disables OK at once.
                    dialogInput.getActionButton(DialogAction.POSITIVE).setEnabled(false)
                }

                // This is reassigned on each callback call. Pressing Done with non-empty text
                // closes the dialog and submits the password, the same way OK does.
                dialogInput.inputEditText!!.setOnEditorActionListener { _, i, _ ->
                    if (i == EditorInfo.IME_ACTION_DONE && !dialogInput.getInputEditText()?.text.isNullOrEmpty()) {
                        dialogInput.cancel()
                        updateParentalControl(dialogInput.getInputEditText()?.text.toString())
                        true
                    } else {
                        false
                    }
                }

            }
            .positiveText(R.string.scoop_general_ok_text)
            .negativeText(R.string.scoop_general_cancel_text)
            .onPositive { dialogInput, _ ->
                updateParentalControl(dialogInput.inputEditText!!.text.toString())
            }
            .show()
    }

    /**
     * The Done key and the OK button both submit through this method, so the presenter receives
     * the password the same way from either one.
     */
    private fun updateParentalControl(password: String) {
        profilePresenter.updateParentalControl(password)
    }

    private fun displayVerificationStatus(isVerified: Boolean) {
        // Verified users get the verified icon and the secondary text color; everyone else gets
        // the unverified icon and the lighter hint color.
        img_verify_status?.setImageResource(
            if (isVerified) R.drawable.ic_user_verified else R.drawable.ic_user_unverified
        )

        txt_scoop_id?.setTextColor(
            if (isVerified) ContextCompat.getColor(this, R.color.textColorBlackSecondary)
            else ContextCompat.getColor(this, R.color.textColorBlackHint)
        )
    }

    private fun displayLogoutConfirmationDialog() {
        // Red on the logout button and gray on cancel mark the destructive choice; a confirmed
        // logout ends in onLogoutSuccess.
        MaterialDialog.Builder(this).cancelable(false)
            .title(R.string.scoop_profile_confirmation_logout_title)
            .content(R.string.scoop_profile_confirmation_logout_message)
            .positiveText(R.string.scoop_profile_logout)
            .negativeText(R.string.scoop_general_cancel_text)
            .positiveColor(Color.RED)
            .negativeColor(Color.GRAY)
            .onPositive { _, _ ->
                profilePresenter.logout()
            }
            .show()
    }

    override fun onRequestParentalResultDidFailWithMessage(message: String?) {
        // A null message becomes empty dialog text. The switch stays as it was, since the tap was
        // already undone.
        showBasicDialog(getString(R.string.scoop_profile_confirm_account), message ?: "")
    }

    override fun onLogoutSuccess() {
        // Stops the audiobook player before closing this screen after logout.
        AudioBookPlayerRemote.quit()
        finish()
    }

    override fun showLoadingDialog() {
        // The isShowing check makes repeated calls harmless, because they all share the one lazy
        // dialog.
        if (!dialog.isShowing) dialog.show()
    }

    override fun hideLoadingDialog() {
        // Cancels only a dialog that is showing, so a hide without a matching show does nothing.
        if (dialog.isShowing) dialog.cancel()
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, back starts StoreActivity with CLEAR_TOP and
        // NEW_TASK and then finishes, instead of leaving the app.
        if (isTaskRoot) {
            Intent(this, StoreActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }
            finish()
            return
        }

        super.onBackPressed()
        // In the normal case the standard back is followed by a fade in and fade out transition.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow takes the same path as the back key, including the task-root
            // case.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
