/*
 * Shows a bottom sheet in which the user picks one of two gender codes and gets the pick back
 * through a callback. The host registers the callback with onGenderSelected before showing the
 * sheet. onViewCreated reads any start value from the arguments, highlights it and wires the two
 * rows; tapping a row only changes the held code and the highlight. The code reaches the callback
 * only when save is tapped, and the sheet then dismisses itself; tapping the title dismisses
 * without calling back.
 */
package com.torberio.scoop.presentation.login.identity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.databinding.DialogChooseGenderBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppStyles
import unnamed.ColorRes
import androidx.core.content.ContextCompat

class ChooseGenderDialog : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_CURRENT_GENDER = "currentGender"
        /**
         * These integer codes go in and out of the dialog; 0 is also what setupView falls back to,
         * and selectGender highlights nothing for it.
         */
        const val GENDER_NOT_SELECTED = 0
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2
    }

    private var _binding: DialogChooseGenderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Null until the host calls onGenderSelected; in that case a save tap only dismisses the
     * sheet.
     */
    private var onGenderSelected: ((Int) -> Unit)? = null
    /**
     * Holds the pending choice; every selectGender call writes it and the save tap reads it.
     */
    private var currentGender: Int = GENDER_NOT_SELECTED

    fun onGenderSelected(selected: (Int) -> Unit) {
        onGenderSelected = selected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, AppStyles.TransparentBackgroundDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return (dialog as BottomSheetDialog).setupState(
            behaviorState = BottomSheetBehavior.STATE_EXPANDED,
            cancelAble = true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogChooseGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // getInt returns 0 when the key is absent, so a missing bundle and a missing key both
        // start with nothing selected.
        currentGender = if (arguments != null) requireArguments().getInt(KEY_CURRENT_GENDER) else 0
        selectGender(currentGender)

        binding.layoutMale.setOnClickListener { selectGender(GENDER_MALE) }
        binding.layoutFemale.setOnClickListener { selectGender(GENDER_FEMALE) }
        binding.btnSave.setAnimatedOnClickListener {
            onGenderSelected?.invoke(currentGender)
            // dismissAllowingStateLoss does not throw when the host's state has already been
            // saved, which plain dismiss would.
            dismissAllowingStateLoss()
        }
        binding.tvTitle.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun selectGender(selectedGender: Int) {
        currentGender = selectedGender
        val brandColor = ContextCompat.getColor(requireContext(), ColorRes.brand_500)
        val neutralColor = ContextCompat.getColor(requireContext(), ColorRes.neutral_700)
        // Only the two known codes change the views. Any other value, such as GENDER_NOT_SELECTED,
        // still sets currentGender but leaves the icons and labels as they were. For example, a
        // start value of 0 shows both rows unchanged from their inflated state.
        when (selectedGender) {
            GENDER_MALE -> {
                binding.ivMale.isSelected = true
                binding.ivFemale.isSelected = false
                binding.tvMale.setTextColor(brandColor)
                binding.tvFemale.setTextColor(neutralColor)
            }
            GENDER_FEMALE -> {
                binding.ivMale.isSelected = false
                binding.ivFemale.isSelected = true
                binding.tvMale.setTextColor(neutralColor)
                binding.tvFemale.setTextColor(brandColor)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the views, since the fragment object can outlive its view.
        _binding = null
    }

}
