/*
 * Collects a birth date and a gender on a screen that back presses cannot leave, and sends both to
 * a profile view model. Both inputs are non-focusable text fields. Tapping a field or its end icon
 * opens a picker dialog, and the dialog's callback writes the chosen text into that field. The
 * save button passes the two texts as they stand to editProfile. saveResult drives the button's
 * loading state, and each true value of completeProfileState starts the profile-editing screen.
 */
package com.torberio.scoop.presentation.login.identity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityUserIdentityBinding
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.UiResult

@AndroidEntryPoint
class UserIdentityActivity : Hilt_UserIdentityActivity() {

  private var _binding: ActivityUserIdentityBinding? = null
  private val binding: ActivityUserIdentityBinding get() = _binding!!

  private val viewModel: ChangeProfileViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    _binding = ActivityUserIdentityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    with(binding) {
      // Intercepts back presses on this screen
      onBackPressedDispatcher.addCallback(this@UserIdentityActivity) {}

      val showBirthDayDialog = {
        val dialog = ChooseBirthDayDialog()
        dialog.onBirthDayClicked {
          etBirtDay.setText(it)
        }
        dialog.show(supportFragmentManager, "chooseBirthDayDialog")
      }
      val showGenderDialog = {
        val dialog = ChooseGenderDialog()
        dialog.onGenderSelected { gender ->
          etGender.setText(
            when (gender) {
              ChooseGenderDialog.GENDER_MALE -> getString(R.string.male)
              ChooseGenderDialog.GENDER_FEMALE -> getString(R.string.female)
              else -> ""
            }
          )
        }
        dialog.show(supportFragmentManager, "chooseGenderDialog")
      }

      tilBirtDay.setEndIconOnClickListener { showBirthDayDialog() }
      tilBirtDay.editText?.let { editText ->
        editText.isFocusable = false
        editText.setOnClickListener { showBirthDayDialog() }
      }
      tilGender.setEndIconOnClickListener { showGenderDialog() }
      tilGender.editText?.let { editText ->
        editText.isFocusable = false
        editText.setOnClickListener { showGenderDialog() }
      }
      // Sends the raw field text; for gender that is the localized label from R.string, not the
      // integer code.
      btnSave.setOnLoadingButtonClick { viewModel.editProfile(etBirtDay.text.toString(), etGender.text.toString()) }
    }

    viewModel.saveResult.observe(this) {
      // Every non-Loading result, whether success or failure, turns the loading state off.
      binding.btnSave.setLoading(it is UiResult.Loading)
    }

    // This collection is not limited to the started state, so it keeps running while the activity
    // is in the background until it is destroyed.
    lifecycleScope.launch {
      // Every true emission opens the profile screen. This activity is not finished here.
      viewModel.completeProfileState.collect { result ->
        if (result) {
          // The profile form validates its fields itself.
          ChangeProfileActivity.start(this@UserIdentityActivity)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    _binding = null
  }

  companion object {
    @JvmStatic
    fun start(
      context: Context,
    ) {
      context.startActivity(
        Intent(context, UserIdentityActivity::class.java),
      )
    }
  }
}

// The edit texts inside the two input layouts.
private val ActivityUserIdentityBinding.etBirtDay get() = tilBirtDay.editText!!
/**
 * The non-null assertion fails if an input layout has no edit text child.
 */
private val ActivityUserIdentityBinding.etGender get() = tilGender.editText!!
